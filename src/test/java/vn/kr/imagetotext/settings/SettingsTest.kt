/*
 * Exercises the settings tab of the main screen and the speech-language screen. A purchase and a
 * restore are refused by the storeless billing library and leave the user unpaid. A rating below
 * four stars opens a feedback sheet whose send button starts a mail intent, and five stars start a
 * store intent. A speech language picked by search is saved on Done and kept when a later visit
 * picks none. The settings helper starts the app, opens the main screen, lets actAsUser act on it
 * and taps the settings tab, so each test begins on Settings.
 */
package vn.kr.imagetotext.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.StartApp.Companion.actAsUser
import vn.kr.imagetotext.StartApp.Companion.tap
import vn.kr.imagetotext.extension.getSpeechLanguage
import vn.kr.imagetotext.ui.premium.PremiumActivity
import vn.kr.imagetotext.ui.speech_to_text.SpeechLanguageActivity
import vn.kr.rington.common.dialog.FeedbackBottomSheetDialog
import vn.kr.rington.common.helper.AppPreference

/** Issue 13: Settings' premium and rating, and the speech-language screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class SettingsTest {

    /**
     * Looked up through a getter so Koin is asked only after startApp has run inside the test.
     */
    private val preference get() = GlobalContext.get().get<AppPreference>()

    private fun settings(): MainActivity {
        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(AppDriver.startApp(), true))
        actAsUser(main)
        tap { main.findViewById(R.id.bottomTabSetting) }
        return main
    }

    @Test
    fun refusedPurchaseLeavesTheUserUnpaid() {
        val main = settings()
        tap { main.findViewById(R.id.btnUpgradePro) }
        val premium = AppDriver.follow(main) as PremiumActivity
        // No store on this device: the billing library reports it unavailable.
        assertTrue(AppDriver.idleUntil { premium.findViewById<View>(R.id.prgLoading).visibility == View.GONE })
        tap { premium.findViewById(R.id.btnPurchaseSellOff) }
        // The exact wording matters: the purchase message ends with a space and differs from the
        // restore message.
        assertEquals("Error. Please try again later ", ShadowToast.getTextOfLatestToast())
        tap { premium.findViewById(R.id.btnRestorePurchase) }
        // The restore answer arrives later, so it is polled, while the purchase toast is already
        // there right after the tap.
        assertTrue(AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "Error. Try again later" })
        assertFalse(preference.isPro())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun fewerThanFourStarsOpenFeedbackAndFourOrMoreTheStore() {
        val main = settings()
        tap { main.findViewById(R.id.btnRateApp) }
        // Exactly one fragment of the main screen is visible, the settings tab, and the rating
        // dialog lives in that fragment's child manager, not in the activity's.
        val setting = main.supportFragmentManager.fragments.single { it.isVisible }
        val rate = setting.childFragmentManager.findFragmentByTag("RateAppDialog") as DialogFragment
        val dialog = rate.dialog!!.window!!.decorView
        // Two stars is below the threshold of four, so the rate button must start no activity and
        // open the feedback sheet inside the rating dialog's own child manager.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        tap { dialog.findViewById(R.id.btnRateApp) }
        val feedback = rate.childFragmentManager.findFragmentByTag("FeedbackBottomSheetDialog") as FeedbackBottomSheetDialog
        assertNull(shadowOf(main).nextStartedActivity)
        val sheet = feedback.dialog!!.window!!.decorView
        sheet.findViewById<TextView>(vn.kr.rington.common.R.id.txtFeedback).text = "Please add Khmer"
        tap { sheet.findViewById(vn.kr.rington.common.R.id.btnFeedback) }
        // Sending feedback starts an ACTION_SENDTO intent that carries the typed text as
        // EXTRA_TEXT.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Please add Khmer", mail.getStringExtra(Intent.EXTRA_TEXT))

        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        Thread.sleep(1_000) // the button takes one tap in 600 ms
        tap { dialog.findViewById(R.id.btnRateApp) }
        // Five stars instead start an intent whose data is the store link for the app's package.
        val store = shadowOf(main).nextStartedActivity
        assertEquals("market://details?id=com.vamedia.imagetotext.ocrscanner", store.dataString)
        // Advancing the main looper by 200 ms lets the dialog's dismissal run before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(rate.isAdded) // the dialog closed
    }

    @Test
    fun speechLanguageChosenIsSaved() {
        val app = AppDriver.startApp()
        val screen = AppDriver.launch<SpeechLanguageActivity>(SpeechLanguageActivity.createIntent(app))
        // The search narrows the list so the French row is among the RecyclerView's bound
        // children; firstOrNull gives null when no row reads exactly "French (France)".
        screen.findViewById<TextView>(R.id.editSearch).text = "french"
        tap {
            screen.findViewById<ViewGroup>(R.id.recyclerView).children
                .map { it.findViewById<TextView>(R.id.nameFlag) }.firstOrNull { it.text == "French (France)" }
        }
        tap { screen.findViewById(R.id.btnDone) }
        assertTrue(AppDriver.idleUntil { screen.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The saved language is read back through the preference, so the code "fr-FR" shows the
        // pick reached storage and not just the screen.
        assertEquals("fr-FR", preference.getSpeechLanguage().code)

        // A search that hides the saved language, then Done without a pick: the choice stays.
        val again = AppDriver.launch<SpeechLanguageActivity>(SpeechLanguageActivity.createIntent(app))
        // "german" filters out the saved French row, so Done is tapped with nothing picked on this
        // visit.
        again.findViewById<TextView>(R.id.editSearch).text = "german"
        tap { again.findViewById(R.id.btnDone) }
        assertTrue(AppDriver.idleUntil { again.isFinishing })
        assertEquals("fr-FR", preference.getSpeechLanguage().code)
    }
}
