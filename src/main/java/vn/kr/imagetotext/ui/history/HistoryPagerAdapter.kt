/*
 * Supplies the history screen's two pages. Each page is a HistoryDataFragment built with its
 * index, so page 0 lists image-to-text history and page 1 lists PDF history under matching tab
 * titles.
 */
package vn.kr.imagetotext.ui.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.imagetotext.ui.adapter.FixFragmentStatePagerAdapter

class HistoryPagerAdapter(fragmentManager: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return HistoryDataFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return handleTabText(position)
    }

    /**
     * Any index other than 0 gets the PDF title.
     */
    private fun handleTabText(position: Int): CharSequence {
        return if (position == 0) {
            "Image to text"
        } else {
            "Image to PDF"
        }
    }

    override fun getCount(): Int {
        return 2
    }

}
