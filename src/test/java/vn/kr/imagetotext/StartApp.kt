package vn.kr.imagetotext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import vn.kr.imagetotext.ui.first_open_screen.SuperLanguageActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperModeActivity

/**
 * The start command (see README): opens the launcher screen, lets the splash run, follows each
 * screen the app opens until it rests, acting as the user where a screen waits for one (Next
 * through the mode pages, a mode, English, allowing photos), prints where it got and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        val app = AppDriver.startApp()
        // The start.runs system property, default 1, repeats the launch within the same
        // application.
        repeat(Integer.getInteger("start.runs", 1)) { run ->
            var screen: Activity = AppDriver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            println("start ${run + 1}: ${screen.javaClass.simpleName}")
            while (true) {
                actAsUser(screen)
                // follow fails its check when no activity starts within 12 s, which means the app
                // is at rest.
                screen = try { AppDriver.follow(screen, 12_000) } catch (e: IllegalStateException) { break }
                println("  -> ${screen.javaClass.simpleName}")
            }
            AppDriver.screenshot(screen, File("target/screen.png"))
            println("reached ${screen.javaClass.name} (screenshot: target/screen.png)")
        }
    }

    companion object {
        /** Does what a user does on the first-open screens, which wait for one. */
        fun actAsUser(screen: Activity) {
            when (screen) {
                is SuperModeActivity -> while (!screen.isFinishing) {
                    // Read again on every use, because a tap changes the resumed page.
                    val page = { screen.supportFragmentManager.fragments.lastOrNull { it.isResumed }?.view }
                    page()?.findViewById<View>(R.id.rabLightMode)?.performClick()
                    // A page shows either btnNext or btnNext2; the one on screen is tapped.
                    tap { page()?.let { p -> listOf(R.id.btnNext, R.id.btnNext2).map { p.findViewById<View>(it) }.firstOrNull { it.isShown } } }
                }
                is SuperLanguageActivity -> {
                    tap {
                        // Only the rows on screen are searched, so English has to be among them.
                        screen.findViewById<ViewGroup>(R.id.recyclerLanguage).children
                            .map { it.findViewById<TextView>(R.id.nameFlag) }.firstOrNull { it.text == "English" }
                    }
                    tap { screen.findViewById(R.id.btnAccept) }
                }
            }
            // The system's permission dialog (the home tab asks for the photos): the user allows.
            shadowOf(screen).lastRequestedPermission?.takeIf { shadowOf(screen).nextStartedActivity != null }?.let {
                // The IntArray holds only zeros, which is PERMISSION_GRANTED, so every requested
                // permission is reported as allowed.
                shadowOf(screen.application).grantPermissions(*it.requestedPermissions)
                screen.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
            }
        }

        /** Waits for the view [find] names to show, then clicks it. */
        fun tap(find: () -> View?) {
            var view: View? = null
            // Fails with "nothing to tap" once idleUntil's default 20 s pass.
            check(AppDriver.idleUntil { view = find(); view?.isShown == true }) { "nothing to tap" }
            view!!.performClick()
            // Drains the looper once, so work posted by the click runs before the next step.
            AppDriver.idleUntil(0) { true }
        }
    }
}
