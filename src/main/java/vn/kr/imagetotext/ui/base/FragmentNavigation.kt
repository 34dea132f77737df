package vn.kr.imagetotext.ui.base

import androidx.fragment.app.Fragment

/**
 * Per-tab fragment navigation offered by the host activity; BaseCachedViewFragment reaches it
 * when its context implements this interface.
 */
interface FragmentNavigation {
    fun onActivityCreated(fragment: BaseCachedViewFragment)

    /**
     * Pushes onto the current tab's stack; the overload below names the tab explicitly.
     */
    fun pushFragment(fragment: Fragment)

    fun pushFragment(tabIndex: Int, fragment: Fragment)

    fun popFragment()

    fun popToRootFragment(tabIndex: Int?)

    fun popAllToRootFragment()

    fun replaceFragment(fragment: Fragment)

    fun switchToTab(tabIndex: Int)

    fun getCurrentNavFragment(): BaseCachedViewFragment?
}
