package vn.kr.imagetotext

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import java.io.File
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import stubs.mediastore.FakeMediaStoreProvider

/**
 * Drives the app the way the system would under Robolectric: launches the activity an intent
 * names, runs the main looper while background work finishes, and follows each screen the app
 * starts to the next one.
 */
object AppDriver {

    /**
     * One folder per JVM, reused and emptied by each startApp.
     */
    private val storage = java.nio.file.Files.createTempDirectory("device-storage")

    /**
     * Creates the app as a device would have it (tests run with @LazyApplication(ON), so this is
     * the first start): a device id exists, and the MediaStore replacement stands in for the media
     * provider Robolectric lacks.
     */
    fun startApp(): MyApplication {
        stopKoin() // Koin's global context outlives each test's application in the same JVM
        // A fixed value, so every start sees the same device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A device has one external storage, holding the public folders (Documents, Pictures) that
        // the FileProvider's external-path root names; Robolectric gives each test new, separate
        // folders, while the app's paths (Constants) are fixed once per process. So every test gets
        // the same folder for both, emptied as on a fresh device.
        storage.toFile().deleteRecursively()
        // Recreated after deletion, because the shadows expect the folder to exist.
        storage.toFile().mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        // The application is created here, after the storage and device id are in place, so its
        // start sees them.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        Robolectric.setupContentProvider(FakeMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        return app
    }

    /**
     * The intent must name its component; an implicit intent fails at the !!. setup() runs create,
     * start and resume.
     */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        // Wall clock, so with timeoutMs 0 the loop is skipped and the looper is drained once
        // before done is checked once.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Gives background threads time to post their results to the main looper.
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Waits for [from] to start another activity and returns its intent. */
    fun nextStarted(from: Activity, timeoutMs: Long = 20_000): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept as soon as it shows up.
        check(idleUntil(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }) {
            "${from.javaClass.simpleName} started no activity"
        }
        return next!!
    }

    /** Waits for [from] to start another activity and launches it. */
    fun follow(from: Activity, timeoutMs: Long = 20_000): Activity = launch(nextStarted(from, timeoutMs))

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap throws for a zero size, which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Robolectric's media scanner never reports back; the real one calls back once per path. */
@Implements(MediaScannerConnection::class)
class ShadowScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: android.content.Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Calls back at once on the calling thread, with a null uri, once per path. Nothing
            // happens when callback is null.
            paths.forEach { callback?.onScanCompleted(it, null) }
        }
    }
}
