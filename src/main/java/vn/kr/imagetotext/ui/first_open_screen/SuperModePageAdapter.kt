/*
 * Supplies the pages of the mode flow. A fixed list from dataModes, built once per adapter,
 * decides both the page count and which fragment each position gets. TUTORIAL entries become
 * SuperModeTutorialFragment pages and the SETTING entry becomes a SuperModeSelectFragment, each
 * receiving its own ModeData2025.
 */
package vn.kr.imagetotext.ui.first_open_screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.imagetotext.R
import vn.kr.imagetotext.model.ModeData2025
import vn.kr.imagetotext.ui.adapter.FixFragmentStatePagerAdapter

class SuperModePageAdapter(fragmentManager: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentManager) {
    /**
     * Built once at construction, so getCount and getItem always work from the same four entries.
     */
    private val data = dataModes()

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The when covers every TutorialMode value, so it needs no else branch. For example, positions
     * 0 to 2 yield tutorial pages, and position 3 holds the SETTING entry and yields
     * SuperModeSelectFragment.
     */
    override fun getItem(position: Int): Fragment {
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

/**
 * Returns a new list on each call: three tutorial pages followed by the select page. List order is
 * page order, and only the first entry has isShowAd set.
 */
fun dataModes(): List<ModeData2025> {
    // SuperModeSelectFragment reads only text1 and text2 from its entry, so it never uses that
    // entry's image.
    return listOf<ModeData2025>(
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = TutorialMode.TUTORIAL,
            textToast = "Night mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.light_mode,
            isShowAd = false,
            adsWithMedia = false,
            modeType = TutorialMode.TUTORIAL,
            textToast = "Light mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.auto_mode,
            isShowAd = false,
            adsWithMedia = false,
            modeType = TutorialMode.TUTORIAL,
            textToast = "Auto mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Choose a background color you like",
            image = 0,
            isShowAd = false,
            adsWithMedia = false,
            modeType = TutorialMode.SETTING,
            textToast = "Select mode"
        ),
    )
}
