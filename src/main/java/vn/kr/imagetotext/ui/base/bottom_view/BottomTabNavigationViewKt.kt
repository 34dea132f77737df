@file:JvmName("BottomTabNavigationViewKt")

package vn.kr.imagetotext.ui.base.bottom_view

import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HOME

fun BottomTabNavigationView.selectTabHome() {
    // Skips the call when home is already selected, so no reselect or listener call happens.
    if (!isHomeTab(selectedTabIndex)) selectTab(TAB_HOME)
}

fun isHomeTab(@TabIndex tabIndex: Int) = tabIndex == TAB_HOME
