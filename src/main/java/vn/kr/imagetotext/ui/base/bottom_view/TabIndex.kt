/*
 * A source-only IntDef that limits annotated ints to the three tab constants, so lint flags other
 * values passed to selectTab or stored in tab-index properties.
 */
package vn.kr.imagetotext.ui.base.bottom_view

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HISTORY
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HOME
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_SETTING

@IntDef(TAB_HOME, TAB_HISTORY, TAB_SETTING)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class TabIndex
