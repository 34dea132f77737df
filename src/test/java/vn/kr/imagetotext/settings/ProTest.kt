/*
 * Covers who counts as paid and the upgrade offers, using the real billing library, which finds no
 * store under Robolectric. A returning user passes the splash to the main screen still unpaid; the
 * ad slot shows for a free user and hides after upgradePremium. The upgrade buttons in the reward
 * and handwriting dialogs open the premium screen, and the subscription offer refuses to subscribe
 * and closes to the main screen. All three tests read and write the AppPreference that Koin's
 * global context holds.
 */
package vn.kr.imagetotext.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.vodaplay.orc.scan.data.AccessTokenOCR
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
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
import vn.kr.imagetotext.StartApp.Companion.tap
import vn.kr.imagetotext.ad.google_billing.Super20kProActivity
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.ui.SplashActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.premium.PremiumActivity
import vn.kr.imagetotext.ui.processing.ProcessingActivity
import vn.kr.rington.common.helper.AppPreference

/** Issue 13: who is paid, the offers to upgrade, and the subscription screen on the real billing library. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class ProTest {

    /**
     * A getter rather than a stored value, so the Koin lookup happens only after a test has called
     * startApp, not when the test class is constructed.
     */
    private val preference get() = GlobalContext.get().get<AppPreference>()

    /** The view [id] once the dialog [tag] shows it. */
    private fun FragmentActivity.dialogView(tag: String, id: Int, timeoutMs: Long = 5_000): View {
        // A lambda so that each call queries again: it gives null while the fragment or its dialog
        // does not exist yet, and isShown is true only when the view and all its ancestors are
        // visible.
        val view = { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById<View>(id) }
        assertTrue("no $tag", AppDriver.idleUntil(timeoutMs) { view()?.isShown == true })
        // This second lookup is non-null, because the assertion above would have failed the test
        // otherwise.
        return view()!!
    }

    /** A returning user, past the language and mode screens. */
    private fun returningUser() = AppDriver.startApp().also { preference.apply { blockShowLanguageScreen(); blockShowMode() } }

    @Test
    fun onlyTheTestsOwnCallMakesAUserPaidAndAPaidMainScreenShowsNoAd() {
        val splash = AppDriver.launch<SplashActivity>(SplashActivity.createIntent(returningUser()))
        // The splash asks the real billing library for subscriptions and purchases: no store, still unpaid.
        val main = AppDriver.nextStarted(splash)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertFalse(preference.isPro())
        // Each call builds a fresh MainActivity from that intent and returns its ad view, so the
        // later call reflects the preference after upgradePremium.
        val adSlot = { Robolectric.buildActivity(MainActivity::class.java, main).create().get().findViewById<View>(R.id.myAdView) }
        val free = adSlot()
        assertEquals(View.VISIBLE, free.visibility) // a free user's slot loads an ad
        assertTrue(AppDriver.idleUntil { free.visibility == View.GONE }) // none fills
        // Per the test name, this explicit call is the only thing in the test that makes the user
        // paid.
        preference.upgradePremium()
        assertEquals(View.GONE, adSlot().visibility)
    }

    @Test
    fun upgradeInTheRewardAndHandwrittenDialogsOpensPremium() {
        val app = AppDriver.startApp()
        // A white 600 by 600 PNG on external storage gives both screens a real file to read; being
        // blank, it holds no text.
        val image = File(Environment.getExternalStorageDirectory(), "Pictures/blank.png").apply {
            parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val completed = AppDriver.launch<CompletedActivity>(CompletedActivity.createIntentImageToText(app, image.absolutePath, "Hello"))
        completed.findViewById<View>(R.id.btnSave).performClick()
        // Picking PDF and confirming as a free user leads to the rewards dialog rather than
        // straight to a saved file.
        completed.dialogView("SaveAsFileDialog", R.id.viewClickPdf).performClick()
        completed.dialogView("SaveAsFileDialog", R.id.btnConfirm).performClick()
        completed.dialogView("RewardsDialog", R.id.btnUpgradePro).performClick()
        assertEquals(PremiumActivity::class.java.name, AppDriver.nextStarted(completed).component?.className)

        // Handwriting is on once the app knows an OCR server (never reached here).
        GlobalContext.get().get<AccessTokenPreference>().saveOcrAccessToken(AccessTokenOCR(accessUrl = "http://localhost:9/"))
        val processing = AppDriver.launch<ProcessingActivity>(ProcessingActivity.createIntent(app, ConvertType.TYPED_TO_TEXT, image.absolutePath))
        // A 60-second wait, far above the 5-second default, because this dialog appears only after
        // the processing screen has worked on the image.
        processing.dialogView("TryHandwrittenDialog", R.id.btnUpgradePro, 60_000).performClick()
        assertEquals(PremiumActivity::class.java.name, AppDriver.nextStarted(processing).component?.className)
        // Opening the premium screen leaves the processing screen running.
        assertFalse(processing.isFinishing)
    }

    @Test
    fun super20kProFindsNoStoreRefusesTheSubscriptionAndGoesOn() {
        val app = returningUser()
        // Opened by its intent: the store is unavailable, subscribing is refused, close goes back.
        val offer = AppDriver.launch<Super20kProActivity>(Super20kProActivity.createIntent(app))
        val refused = "Connect error!. Please check internet connection or reOpen App"
        assertTrue(AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == refused })
        // Clearing the toast record means the assertion after the tap proves that subscribing
        // raised the message again, not that the load-time toast was still there.
        ShadowToast.reset()
        tap { offer.findViewById(R.id.btnSubscribe) }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        assertFalse(preference.isPro())
        tap { offer.findViewById(R.id.btnClose) }
        assertTrue(offer.isFinishing)

        // Remote config offers it to a free user from the splash; closing it goes on to the main screen.
        val splash = AppDriver.launch<SplashActivity>(SplashActivity.createIntent(app))
        // The fetched delay of 30 marks the remote-config fetch as done, so the flag set next is
        // written after the fetch has stored its values.
        assertTrue(AppDriver.idleUntil { preference.timeDelayShowAdFullFromRemoteConfig == 30 }) // fetched
        preference.showFollowSub = true // as remote config would, before the splash's timer ends
        // With showFollowSub set for a free user, the splash goes on to the offer screen instead
        // of the main screen.
        val fromSplash = AppDriver.follow(splash) as Super20kProActivity
        tap { fromSplash.findViewById(R.id.btnClose) }
        // Closing the offer that the splash opened continues to the main screen, unlike the first
        // offer, which only finished.
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(fromSplash).component?.className)
        assertFalse(preference.isPro())
    }
}
