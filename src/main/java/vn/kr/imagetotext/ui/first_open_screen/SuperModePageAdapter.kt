package vn.kr.imagetotext.ui.first_open_screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.imagetotext.model.ModeData2025
import vn.kr.imagetotext.ui.adapter.FixFragmentStatePagerAdapter

/**
 * One page per dataModes() entry, in list order. Page count follows the list size.
 */
class SuperModePageAdapter(fragmentActivity: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentActivity) {
    private val data = dataModes()

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        // This when must cover every TutorialMode, so adding a value requires a branch here.
        return when (data[position].modeType) {
            TutorialMode.TUTORIAL -> {
                SuperModeTutorialFragment.newInstance(data[position])
            }

            TutorialMode.SETTING -> {
                SuperModeSelectFragment.newInstance(data[position])
            }
        }
    }
}
