/*
 * A bottom navigation bar that inflates its layout, collects the three tab views in tab-index
 * order, and starts on the home tab. Every selection goes through selectTab. It updates
 * selectedTabIndex and prevTabIndex together and sets each tab's selected flag. onTabSelected can
 * veto a change, and onTabReselected handles a repeated tap. Click subscriptions are added while
 * attached to a window and cleared on detach.
 */
package vn.kr.imagetotext.ui.base.bottom_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HOME
import vn.kr.rington.common.extension.click

class BottomTabNavigationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @TabIndex
        const val TAB_HOME = 0

        @TabIndex
        const val TAB_HISTORY = 1

        @TabIndex
        const val TAB_SETTING = 2

        @TabIndex
         const val TAB_DEFAULT = TAB_HOME
    }

    @JvmField
    @TabIndex
    var selectedTabIndex: Int = TAB_HOME

    @JvmField
    @TabIndex
    var prevTabIndex: Int = TAB_HOME

    // Returning false cancels the change, leaving both indexes and every tab's selected state as
    // they were; a null callback allows every change.
    var onTabSelected: ((tabIndex: Int) -> Boolean)? = null
    var onTabReselected: ((tabIndex: Int) -> Unit)? = null

    private val compositeDisposable = CompositeDisposable()
    // Order must match TAB_HOME, TAB_HISTORY, TAB_SETTING, since a tab's index in this array is its
    // tab index.
    private val tabViewIds = arrayOf(R.id.bottomTabHome, R.id.bottomTabAudio, R.id.bottomTabSetting)

    private var tabViews: Array<BottomTabView>

    init {
        inflate(context, R.layout.view_bottom_navigation, this)
        // Each view is looked up by id in the layout just inflated, so this array keeps the
        // tabViewIds order.
        tabViews = Array(tabViewIds.size) { index ->
            findViewById(tabViewIds[index])
        }
        // No callback can be set yet, so onTabSelected is null here and home is selected without a
        // veto.
        selectTab(TAB_HOME)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tabViews.forEach { v ->
            compositeDisposable.add(
                v.click {
                    // The ids map to the TAB_ constants by position in tabViewIds; an unknown id
                    // falls back to the home tab.
                    val index = when (v.id) {
                        R.id.bottomTabHome -> TAB_HOME
                        R.id.bottomTabAudio -> TAB_HISTORY
                        R.id.bottomTabSetting -> TAB_SETTING
                        else -> TAB_HOME
                    }
                    selectTab(index, true)
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        // clear() keeps the container usable, so the click subscriptions are made again on
        // reattach.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun size() = tabViews.size

    // Example: with home selected, selectTab(TAB_HOME, true) calls onTabReselected(0) and returns;
    // selectTab(TAB_SETTING) asks onTabSelected(2), then sets prevTabIndex to 0 and
    // selectedTabIndex to 2.
    fun selectTab(@TabIndex tabIndex: Int, handleReselectTab: Boolean = false) {
        // getOrNull gives null for an index outside the array, which skips the reselect check.
        val currSelected = tabViews.getOrNull(tabIndex)
        if (currSelected?.isSelected == true) {
            if (handleReselectTab) {
                onTabReselected?.invoke(tabIndex)
            }
            return
        }

        if (onTabSelected?.invoke(tabIndex) == false) return

        prevTabIndex = selectedTabIndex
        selectedTabIndex = tabIndex
        for (index in tabViews.indices) {
            // Only the tab at tabIndex stays selected; an index outside the array deselects all
            // tabs but is still stored in selectedTabIndex.
            tabViews.getOrNull(index)?.isSelected = index == tabIndex
        }
    }


}

fun BottomTabNavigationView.selectTabHome() {
    // Skips the call when selectedTabIndex is already home.
    if (!isHomeTab(selectedTabIndex)) selectTab(TAB_HOME)
}

fun isHomeTab(@TabIndex tabIndex: Int) = tabIndex == TAB_HOME
