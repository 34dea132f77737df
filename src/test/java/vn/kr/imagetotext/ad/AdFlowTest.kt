package vn.kr.imagetotext.ad

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertEquals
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
import vn.kr.imagetotext.ui.SplashActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.completed.CongratulationActivity
import vn.kr.imagetotext.ui.translate.TranslateActivity
import vn.kr.rington.common.helper.AppPreference

/**
 * The ad stand-ins never fill: each screen that asks for an ad must take its own failure path and
 * let the user go on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class AdFlowTest {
    private fun FragmentActivity.dialogView(tag: String, id: Int): View {
        assertTrue("no $tag", AppDriver.idleUntil(5_000) { supportFragmentManager.findFragmentByTag(tag) != null })
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().findViewById(id)
    }

    @Test
    fun splashGoesThroughConsentRemoteConfigAndAFailedAppOpenAdToMain() {
        val app = AppDriver.startApp()
        val pref: AppPreference = GlobalContext.get().get()
        // A returning user: the language and mode screens are behind them, so the splash shows its
        // app-open ad (none fills) and goes to the main screen.
        pref.blockShowLanguageScreen()
        pref.blockShowMode()

        val splash = AppDriver.launch<SplashActivity>(SplashActivity.createIntent(app))
        val next = AppDriver.nextStarted(splash, 12_000)

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertEquals(30, pref.timeDelayShowAdFullFromRemoteConfig) // the in-app remote config default
    }

    @Test
    fun actionsGoOnWhenNoInterstitialOrRewardedAdFills() {
        val app = AppDriver.startApp()
        val scan = File(Environment.getExternalStorageDirectory(), "Pictures/scan.png").apply {
            parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val completed = AppDriver.launch<CompletedActivity>(
            CompletedActivity.createIntentImageToText(app, scan.absolutePath, "Hello ads")
        )

        // Translate sits behind an interstitial: it fails to fill and the translate screen opens.
        completed.findViewById<View>(R.id.btnTranslate).performClick()
        val translate = AppDriver.nextStarted(completed, 12_000)
        assertEquals(TranslateActivity::class.java.name, translate.component?.className)

        // Saving as PDF sits behind a rewarded ad: it fails to fill, the user is told, and the PDF
        // is still written.
        completed.findViewById<View>(R.id.btnSave).performClick()
        completed.dialogView("SaveAsFileDialog", R.id.viewClickPdf).performClick()
        completed.dialogView("SaveAsFileDialog", R.id.btnConfirm).performClick()
        completed.dialogView("RewardsDialog", R.id.btnRewardAd).performClick()
        assertEquals(app.getString(R.string.txt_load_failed), ShadowToast.getTextOfLatestToast())
        val saved = AppDriver.nextStarted(completed, 30_000)
        assertEquals(CongratulationActivity::class.java.name, saved.component?.className)
        val pdf = File(saved.getStringExtra("EXTRA_PATH")!!)
        assertTrue("$pdf", pdf.length() > 0 && pdf.name.endsWith(".pdf"))
    }
}
