/*
 * Drives the start from the launcher and the main screen's bottom bar. A first start goes from the
 * splash through the mode and language screens to the main screen on its home tab, leaving light
 * mode and English in AppCompatDelegate; a second launcher start then goes from the splash
 * straight to the main screen. Another test taps each tab, also after the bar has been detached
 * and re-added, and a third picks French in Settings and checks that both AppCompatDelegate and
 * the stored preference hold it.
 */
package vn.kr.imagetotext.start

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.StartApp.Companion.actAsUser
import vn.kr.imagetotext.StartApp.Companion.tap
import vn.kr.imagetotext.ui.SplashActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperLanguageActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperModeActivity
import vn.kr.imagetotext.ui.main.HistoryFragment
import vn.kr.imagetotext.ui.main.HomeFragment
import vn.kr.imagetotext.ui.main.SettingFragment
import vn.kr.rington.common.helper.AppPreference

/** Issue 6: the start from the launcher, the main screen's tabs and the app language. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class StartTest {

    /**
     * A getter so the Koin lookup runs only after startApp inside each test.
     */
    private val preference get() = GlobalContext.get().get<AppPreference>()

    /**
     * Resolving the launch intent through the package manager starts whatever the manifest's
     * launcher entry names; the !! fails the test if there is none.
     */
    private fun fromLauncher(app: Application): Activity =
        AppDriver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The fragment the main screen shows, after checking it takes up room. */
    private fun shownTab(main: MainActivity) =
        main.supportFragmentManager.fragments.single { it.isVisible }.also { assertTrue(it.requireView().height > 0) }

    @Test
    fun firstStartAsksModeAndLanguageThenTheReturnStartGoesHome() {
        val app = AppDriver.startApp()
        val splash = fromLauncher(app)
        assertTrue(splash is SplashActivity)
        // Each follow gives the activity the previous screen started, and the cast fails if the
        // order of screens changes.
        val mode = AppDriver.follow(splash) as SuperModeActivity
        actAsUser(mode) // Next through the pages, light mode
        val language = AppDriver.follow(mode) as SuperLanguageActivity
        actAsUser(language) // English
        val main = AppDriver.follow(language) as MainActivity
        actAsUser(main) // allows the photos
        assertTrue(shownTab(main) is HomeFragment)
        // After the first start, light mode and English are applied app-wide through
        // AppCompatDelegate, not only stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // On the second launcher start, with mode and language already chosen, the splash leads
        // directly to the main screen.
        assertTrue(AppDriver.follow(fromLauncher(app)) is MainActivity)
    }

    @Test
    fun eachTabShowsItsScreen() {
        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(AppDriver.startApp(), true))
        assertTrue(shownTab(main) is HomeFragment)
        tap { main.findViewById(R.id.bottomTabAudio) }
        assertTrue(shownTab(main) is HistoryFragment)
        tap { main.findViewById(R.id.bottomTabSetting) }
        assertTrue(shownTab(main) is SettingFragment)
        tap { main.findViewById(R.id.bottomTabHome) }
        assertTrue(shownTab(main) is HomeFragment)

        // Taken off the window and put back, as in a transition, the bar still switches tabs.
        val bar = main.findViewById<ViewGroup>(R.id.bottomBar)
        (bar.parent as ViewGroup).run { indexOfChild(bar).let { removeView(bar); addView(bar, it) } }
        tap { main.findViewById(R.id.bottomTabAudio) }
        assertTrue(shownTab(main) is HistoryFragment)
    }

    @Test
    fun languageChosenInSettingsReachesAppCompatDelegate() {
        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(AppDriver.startApp(), true))
        actAsUser(main)
        tap { main.findViewById(R.id.bottomTabSetting) }
        tap { main.findViewById(R.id.btnSelectLanguage) }
        val language = AppDriver.follow(main) as SuperLanguageActivity
        tap {
            language.findViewById<ViewGroup>(R.id.recyclerLanguage).children
                .map { it.findViewById<TextView>(R.id.nameFlag) }.firstOrNull { it.text == "Français" }
        }
        tap { language.findViewById(R.id.btnAccept) }
        // The choice must reach AppCompatDelegate as the single tag "fr" and also be saved as
        // currentLanguage.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("fr", preference.currentLanguage)
        // Accepting finishes the language screen, which returns the user to Settings.
        assertTrue(language.isFinishing) // back to Settings
    }
}
