/*
 * Fragment base class that inflates its root view once and reuses it each time the view is
 * recreated. onAttach keeps the host when it implements FragmentNavigation, and every navigation
 * method forwards to that host. If the host does not implement it, those methods do nothing.
 * onViewInitialized receives false on the first view creation and true on every later one.
 */
package vn.kr.imagetotext.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseCachedViewFragment : BaseFragment() {
    /**
     * Stays null when the host is not a FragmentNavigation, so push, pop and the other calls
     * silently do nothing.
     */
    private var fragmentNavigation: FragmentNavigation? = null
    private var cachedView: View? = null
    @JvmField
    var isViewCreated = false

    /**
     * Called only when there is no cached view yet. The view it returns is reused on every later
     * onCreateView.
     */
    abstract fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    abstract fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    open fun onBackPressed(): Boolean = false

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Tells the navigation host each time this fragment's view state is restored.
        fragmentNavigation?.onActivityCreated(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenBus()
    }

    private fun listenBus() {
    }

    open fun listenerFileChanged() {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the fragment returns from the back stack, the same View instance is returned, so
        // subclasses keep their widget state.
        if (cachedView == null) {
            cachedView = onInitializeView(inflater, container, savedInstanceState)
        }
        return cachedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes false on the first call, then true, so subclasses can skip one-time setup.
        onViewInitialized(view, savedInstanceState, isViewCreated)
        isViewCreated = true
    }

    /**
     * Falls back to the cached view when the framework has no current view.
     */
    override fun getView(): View? = super.getView() ?: cachedView

    fun push(fragment: Fragment) {
        // Only this push overload catches IllegalStateException and records it to Crashlytics; the
        // other navigation calls let it propagate.
        try {
            fragmentNavigation?.pushFragment(fragment)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun push(tabIndex: Int, fragment: Fragment) {
        fragmentNavigation?.pushFragment(tabIndex, fragment)
    }

    fun pop() {
        fragmentNavigation?.popFragment()
    }

    fun popToRoot(tabIndex: Int? = null) {
        fragmentNavigation?.popToRootFragment(tabIndex)
    }

    fun popAllToRoot() {
        fragmentNavigation?.popAllToRootFragment()
    }

    fun replace(fragment: Fragment) {
        fragmentNavigation?.replaceFragment(fragment)
    }

    fun switchToTab(tabIndex: Int) {
        fragmentNavigation?.switchToTab(tabIndex)
    }

    /**
     * Finishing a fragment means popping it from the host's navigation stack.
     */
    fun finish() = pop()

    fun getCurrentNavFragment(): BaseCachedViewFragment? = fragmentNavigation?.getCurrentNavFragment()
}
