/*
 * Shows a tab strip bound to a view pager whose pages come from HistoryPagerAdapter. The layout is
 * inflated in onInitializeView. The pager and tabs are wired in onViewInitialized only when
 * viewCreated is false. The binding is released in onDestroy.
 */
package vn.kr.imagetotext.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.kr.imagetotext.databinding.FragmentHistoryBinding
import vn.kr.imagetotext.ui.base.BaseCachedViewFragment
import vn.kr.imagetotext.ui.history.HistoryPagerAdapter

class HistoryFragment : BaseCachedViewFragment() {
    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding or after onDestroy clears it.
     */
    private val binding
        get() = _binding!!

    private val historyPagerAdapter by lazy {
        // Lazy, so the adapter is built on its first use in initView; using childFragmentManager
        // makes each page a child fragment of this one.
        HistoryPagerAdapter(childFragmentManager)
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, viewCreated: Boolean) {
        if (!viewCreated) {
            initView()
        }
    }

    private fun initView() {
        binding.viewPager.apply {
            adapter = historyPagerAdapter
            // Keeps up to two pages on each side of the current page alive instead of recreating
            // them.
            offscreenPageLimit = 2
        }
        // Runs after the adapter is set, because setupWithViewPager builds the tabs from the
        // adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so the inflated view stays referenced
        // until the fragment itself is destroyed.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = HistoryFragment::class.java.simpleName

        fun newInstance(): HistoryFragment {
            val fragment = HistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
