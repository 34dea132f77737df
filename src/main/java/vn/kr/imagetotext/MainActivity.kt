/*
 * Hosts three tabs, each with its own stack of fragments, all added to the one fragmentContainer
 * and switched by show and hide rather than by replacing. Every fragment added here is tagged as
 * MainTab:tab:depth, so after the activity is recreated restoreStacks can rebuild the stacks from
 * the fragments the FragmentManager brought back, ordered by depth, before setupBottomBar shows
 * the saved tab. The bottom bar drives showTab. Back presses walk down the current stack, then go
 * to the home tab, then close the screen. The FragmentNavigation methods let child fragments push,
 * pop and replace within the current tab.
 */
package vn.kr.imagetotext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import vn.kr.imagetotext.databinding.ActivityMainBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.base.BaseCachedViewFragment
import vn.kr.imagetotext.ui.base.FragmentNavigation
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HISTORY
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_DEFAULT
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_SETTING
import vn.kr.imagetotext.ui.base.bottom_view.isHomeTab
import vn.kr.imagetotext.ui.base.bottom_view.selectTabHome
import vn.kr.imagetotext.ui.dialog.RateAppDialog
import vn.kr.imagetotext.ui.main.HistoryFragment
import vn.kr.imagetotext.ui.main.HomeFragment
import vn.kr.imagetotext.ui.main.SettingFragment
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.showOnce

/**
 * Main screen with the Home, Saved and Settings tabs. Each tab keeps its own stack of fragments in
 * fragmentContainer; only the top of the selected tab is shown.
 */
class MainActivity : BaseActivity(), FragmentNavigation {

    private lateinit var binding: ActivityMainBinding

    /**
     * One list per tab. Index 0 is the tab's root and the last entry is its visible top. List
     * indexes match the tab numbers that tagOf writes and parseTag accepts (0 until TAB_COUNT).
     */
    private val tabStacks = List(TAB_COUNT) { mutableListOf<Fragment>() }
    /**
     * Index into tabStacks. It is saved in onSaveInstanceState and read back in restoreStacks.
     */
    private var currentTab = TAB_DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setupBottomBar, because showTab creates a new root for any tab whose
        // stack is still empty and would otherwise add a second root next to the restored one.
        restoreStacks(savedInstanceState)
        setupBottomBar()
        setupBackPressed()
        loadAd()
        // Only on a fresh start, because after recreation the launching intent is the same one and
        // the rating check would run again.
        if (savedInstanceState == null) handleFromQuit(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With createIntent's SINGLE_TOP flags a running instance is reused, so a return from a
        // result screen arrives here instead of in onCreate.
        handleFromQuit(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is saved; the fragments themselves come back through the
        // FragmentManager with their tags.
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    private fun loadAd() {
        // Paid users see no ads.
        if (appPreference.isPro()) {
            binding.myAdView.gone()
        } else {
            binding.myAdView.showAdNativeBannerAd("ca-app-pub-0000000000000000/0000000000")
        }
    }

    /**
     * Coming home from a finished result screen is the moment to ask for a rating, as long as the
     * user has not rated or been asked recently.
     */
    private fun handleFromQuit(intent: Intent?) {
        // A missing intent or a missing extra counts as false, so only an explicit fromQuit = true
        // goes on.
        if (intent?.getBooleanExtra(EXTRA_FROM_QUIT, false) != true) return
        if (appPreference.canShowDialogRate()) {
            showOnce(supportFragmentManager, RateAppDialog.TAG) {
                RateAppDialog.getInstance(false)
            }
        }
    }

    private fun setupBottomBar() {
        binding.bottomBar.onTabSelected = { tabIndex ->
            showTab(tabIndex)
            true
        }
        // Tapping the tab that is already selected clears that tab back to its root.
        binding.bottomBar.onTabReselected = { tabIndex ->
            popToRootFragment(tabIndex)
        }
        // On a fresh start currentTab is TAB_DEFAULT; after recreation it is the saved tab. The
        // tab is shown first, then the bar is marked to match.
        showTab(currentTab)
        binding.bottomBar.selectTab(currentTab)
    }

    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this) {
            // A fragment that handles back itself (returns true) stops everything else. Otherwise
            // the tab pops if it holds more than its root, a non-home tab switches to home, and
            // only the home root closes the screen.
            if (getCurrentNavFragment()?.onBackPressed() == true) return@addCallback
            when {
                tabStacks[currentTab].size > 1 -> popFragment()
                !isHomeTab(currentTab) -> binding.bottomBar.selectTabHome()
                else -> finish()
            }
        }
    }

    /**
     * Any index other than history or settings gets the home fragment, so TAB_DEFAULT and any home
     * index end here.
     */
    private fun createRootFragment(tabIndex: Int): Fragment = when (tabIndex) {
        TAB_HISTORY -> HistoryFragment.newInstance()
        TAB_SETTING -> SettingFragment.newInstance()
        else -> HomeFragment.newInstance()
    }

    /**
     * Shows the top fragment of the tab, creating the tab's root on first use, and hides the rest.
     */
    private fun showTab(tabIndex: Int) {
        // Clamps out-of-range indexes so tabStacks cannot be indexed out of bounds. For example, 5
        // becomes 2 and -1 becomes 0.
        val tab = tabIndex.coerceIn(0, TAB_COUNT - 1)
        currentTab = tab
        val stack = tabStacks[tab]
        val transaction = supportFragmentManager.beginTransaction()
        // On the first visit to a tab, its root is added at depth 0. For tab 1 it is tagged
        // MainTab:1:0.
        if (stack.isEmpty()) {
            val root = createRootFragment(tab)
            stack.add(root)
            transaction.add(R.id.fragmentContainer, root, tagOf(tab, 0))
        }
        val top = stack.last()
        // Every fragment of every tab is visited, so the previous tab's top is hidden in the same
        // transaction that shows this one.
        tabStacks.flatten().forEach { fragment ->
            if (fragment === top) transaction.show(fragment) else transaction.hide(fragment)
        }
        // Committed at once, even after state is saved, so the stacks and the FragmentManager
        // agree before the next call reads them.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Rebuilds the tab stacks from the fragments the FragmentManager restored, by their tags.
     */
    private fun restoreStacks(savedInstanceState: Bundle?) {
        // On a fresh start the stacks stay empty and showTab creates each root lazily.
        savedInstanceState ?: return
        currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_DEFAULT)
        // Fragments whose tag parseTag rejects are ignored. Sorting by depth puts each tab's root
        // first: tags MainTab:0:1 and MainTab:0:0 give the stack [depth 0, depth 1].
        supportFragmentManager.fragments
            .mapNotNull { fragment -> parseTag(fragment.tag)?.let { it to fragment } }
            .sortedBy { (position, _) -> position.second }
            .forEach { (position, fragment) -> tabStacks[position.first].add(fragment) }
    }

    override fun onActivityCreated(fragment: BaseCachedViewFragment) {
        // A tab fragment restored by the system but not yet in its stack is put back on top.
        val (tab, _) = parseTag(fragment.tag) ?: return
        // The identity check keeps a fragment already placed by restoreStacks or pushFragment from
        // appearing twice.
        if (tabStacks[tab].none { it === fragment }) tabStacks[tab].add(fragment)
    }

    override fun pushFragment(fragment: Fragment) {
        val stack = tabStacks[currentTab]
        val transaction = supportFragmentManager.beginTransaction()
        stack.lastOrNull()?.let { transaction.hide(it) }
        // The new depth is the stack size before adding, so it equals the fragment's index in the
        // list. For example, a tab holding only its root gives depth 1.
        transaction.add(R.id.fragmentContainer, fragment, tagOf(currentTab, stack.size))
        stack.add(fragment)
        transaction.commitNowAllowingStateLoss()
    }

    override fun pushFragment(tabIndex: Int, fragment: Fragment) {
        // pushFragment then reads currentTab, so this relies on the bar's selection reaching
        // showTab before selectTab returns.
        switchToTab(tabIndex)
        pushFragment(fragment)
    }

    override fun popFragment() {
        val stack = tabStacks[currentTab]
        // The root is never popped here; back on a root is handled in setupBackPressed.
        if (stack.size <= 1) return
        val transaction = supportFragmentManager.beginTransaction()
        // The top is removed from the FragmentManager, not just hidden, so its state is dropped.
        // The fragment under it is shown again.
        transaction.remove(stack.removeAt(stack.lastIndex))
        transaction.show(stack.last())
        transaction.commitNowAllowingStateLoss()
    }

    override fun popToRootFragment(tabIndex: Int?) {
        val tab = tabIndex ?: currentTab
        val stack = tabStacks[tab]
        // Nothing to do for an empty stack or a stack holding only its root.
        if (stack.size <= 1) return
        val transaction = supportFragmentManager.beginTransaction()
        while (stack.size > 1) {
            transaction.remove(stack.removeAt(stack.lastIndex))
        }
        // A background tab keeps its root hidden; showTab shows it when that tab is picked.
        if (tab == currentTab) transaction.show(stack.first())
        transaction.commitNowAllowingStateLoss()
    }

    override fun popAllToRootFragment() {
        for (tab in tabStacks.indices) {
            popToRootFragment(tab)
        }
    }

    override fun replaceFragment(fragment: Fragment) {
        val stack = tabStacks[currentTab]
        // A tab not yet visited has no root, so the fragment becomes depth 0 through pushFragment.
        if (stack.isEmpty()) {
            pushFragment(fragment)
            return
        }
        // The replacement takes the old top's depth and so the same tag. Replacing depth 2 yields
        // MainTab:tab:2 again.
        val depth = stack.lastIndex
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(stack.removeAt(depth))
        transaction.add(R.id.fragmentContainer, fragment, tagOf(currentTab, depth))
        stack.add(fragment)
        transaction.commitNowAllowingStateLoss()
    }

    override fun switchToTab(tabIndex: Int) {
        binding.bottomBar.selectTab(tabIndex)
    }

    /**
     * Null when the tab has no fragments yet or its top is not a BaseCachedViewFragment. Back
     * handling then goes straight to the stack rules.
     */
    override fun getCurrentNavFragment(): BaseCachedViewFragment? =
        tabStacks[currentTab].lastOrNull() as? BaseCachedViewFragment

    companion object {
        private const val TAB_COUNT = 3
        private const val TAG_PREFIX = "MainTab:"
        private const val KEY_CURRENT_TAB = "KEY_CURRENT_TAB"
        private const val EXTRA_FROM_QUIT = "EXTRA_FROM_QUIT"

        /**
         * For example, tab 2 at depth 1 gives MainTab:2:1, which parseTag reads back.
         */
        private fun tagOf(tab: Int, depth: Int) = "$TAG_PREFIX$tab:$depth"

        /**
         * Tab and depth from a tag made by tagOf; null for any other fragment.
         */
        private fun parseTag(tag: String?): Pair<Int, Int>? {
            if (tag == null || !tag.startsWith(TAG_PREFIX)) return null
            val parts = tag.removePrefix(TAG_PREFIX).split(":")
            val tab = parts.getOrNull(0)?.toIntOrNull() ?: return null
            val depth = parts.getOrNull(1)?.toIntOrNull() ?: return null
            // Tabs outside 0 until TAB_COUNT are rejected so they cannot index tabStacks. Depth is
            // only parsed, not range-checked.
            return if (tab in 0 until TAB_COUNT) tab to depth else null
        }

        /**
         * clearTask starts the main screen as a fresh task; otherwise an existing main screen is
         * brought back to the front. fromQuit marks a return from a finished result screen.
         */
        fun createIntent(
            context: Context,
            clearTask: Boolean = false,
            fromQuit: Boolean = false
        ): Intent = Intent(context, MainActivity::class.java).apply {
            // With SINGLE_TOP, a running main screen receives this intent in onNewIntent, where
            // handleFromQuit reads the extra.
            flags = if (clearTask) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // The extra is always written, false included.
            putExtra(EXTRA_FROM_QUIT, fromQuit)
        }
    }
}
