/*
 * Holds the texts, drawable, ad flags, toast text and tutorial mode for one screen entry, and is
 * parcelable so it can travel between Android components.
 */
package vn.kr.imagetotext.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ui.first_open_screen.TutorialMode

@Parcelize
data class ModeData2025(
    val text1: String,
    val text2: String,
    val image: Int,
    val isShowAd: Boolean,
    val adsWithMedia: Boolean,
    val modeType: TutorialMode,
    val textToast: String,
    ) : Parcelable {
    companion object {
        /**
         * A ready-made sample entry in tutorial mode, with ads shown with media.
         */
        val DEFAULT = ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = TutorialMode.TUTORIAL,
            textToast = "This is Night mode",
        )
    }
}
