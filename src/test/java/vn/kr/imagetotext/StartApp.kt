package vn.kr.imagetotext

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import vn.kr.imagetotext.ui.SplashActivity

/**
 * The start command (see README): opens the launcher screen, lets the splash run, follows each
 * screen the app opens until it rests, prints where it got and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        val app = AppDriver.startApp()
        repeat(Integer.getInteger("start.runs", 1)) { run ->
            var screen: android.app.Activity = AppDriver.launch(SplashActivity.createIntent(app))
            println("start ${run + 1}: ${screen.javaClass.simpleName}")
            while (true) {
                screen = try { AppDriver.follow(screen, 12_000) } catch (e: IllegalStateException) { break }
                println("  -> ${screen.javaClass.simpleName}")
            }
            AppDriver.screenshot(screen, File("target/screen.png"))
            println("reached ${screen.javaClass.name} (screenshot: target/screen.png)")
        }
    }
}
