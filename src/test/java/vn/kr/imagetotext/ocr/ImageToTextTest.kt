/*
 * Runs image-to-text from the app's start: gallery pick, crop, recognition, editing and saving.
 * `pickAndCrop` takes the app to the extractor screen, and `recognise` runs a scan through the
 * processing screen to the result screen. `save` picks a format in the save dialog. The typed test
 * checks the history database, the editor round trip, TXT rename and share, and the PDF path
 * through the rewards dialog. The handwritten test sends recognition to a local `OcrServer`, whose
 * address is stored as the OCR access token. The rest cover blank or missing images and a row edit
 * that survives a recreation.
 */
package vn.kr.imagetotext.ocr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import co.vodaplay.orc.scan.data.AccessTokenOCR
import java.io.File
import java.time.Duration
import java.util.concurrent.CompletableFuture
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.ocr.OcrServer
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.extension.saveScanData
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.helper.database.HistoryFileDao
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.model.SubScans
import vn.kr.imagetotext.ui.SplashActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.completed.CongratulationActivity
import vn.kr.imagetotext.ui.completed.before_completed.RowEditingActivity
import vn.kr.imagetotext.ui.completed.before_completed.RowEditingDialog
import vn.kr.imagetotext.ui.dialog.RenameDialog
import vn.kr.imagetotext.ui.edit.TextEditorActivity
import vn.kr.imagetotext.ui.main.HomeFragment
import vn.kr.imagetotext.ui.processing.ProcessingActivity
import vn.kr.imagetotext.ui.selector.cropper.ExtractorActivity
import vn.kr.rington.common.helper.AppPreference

/** Image to text: gallery pick, crop, typed or handwritten recognition, edit, save as TXT and PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class ImageToTextTest {
    /**
     * Only the handwritten test starts a server. `tearDown` stops it when one was started.
     */
    private var server: OcrServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun typedTextIsRecognisedEditedAndSavedAsTxtAndPdf() {
        val extractor = pickAndCrop(R.id.btnImageToText1, "typed.png")
        // Language: no stored code selects no row, so Select waits for one; Latin, then the typed switch stays off.
        GlobalContext.get().get<AppPreference>().codeForScanImageTypedText = ""
        extractor.click(R.id.spinnerLanguage)
        val languages = extractor.dialog("SelectorLanguageModelDialog")
        // Lets the language list lay out before its rows and button are read.
        idle(Duration.ofMillis(200))
        assertFalse(languages.requireDialog().findViewById<View>(R.id.btnSelectLanguage).isEnabled)
        // Taps the flag of the row at position 1, which the label below confirms as Latin.
        languages.requireDialog().findViewById<RecyclerView>(R.id.rcvLanguageModel).layoutManager!!
            .findViewByPosition(1)!!.findViewById<View>(R.id.nameFlag).performClick()
        languages.requireDialog().findViewById<View>(R.id.btnSelectLanguage).performClick()
        assertEquals("Language: Latin", extractor.findViewById<android.widget.TextView>(R.id.spinnerLanguage).text.toString())
        // Choosing Latin leaves the handwritten switch unchecked.
        assertTrue(!extractor.findViewById<android.widget.CompoundButton>(R.id.switchHandwritten).isChecked)

        val completed = recognise(extractor)
        val text = completed.findViewById<EditText>(R.id.txtContent).text.toString()
        // Passing `text` as the message shows the recognised text when the check fails.
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("IMAGE TO TEXT"))
        val scanPath = completed.intent.getStringExtra("EXTRA_PATH_SCAN")!!
        val history = GlobalContext.get().get<HistoryFileDao>()
        // The history row is looked up by scan path and IMAGE type, and polled until its content
        // equals the shown text.
        assertTrue(AppDriver.idleUntil {
            // The DAO query runs on another thread through `supplyAsync` and is joined with
            // `get()`.
            CompletableFuture.supplyAsync { history.findByPathAndType(scanPath, HistoryType.IMAGE.rawValue) }.get()?.content == text
        })

        // Edit in the full-screen editor and bring the text back.
        completed.click(R.id.btnEdit)
        // Takes the editor launch together with its request, so the result can be returned to it
        // later.
        val editorIntent = shadowOf(completed).nextStartedActivityForResult
        val editor = AppDriver.launch<TextEditorActivity>(editorIntent.intent)
        // Also takes the editor launch off the plain started-activity queue, so that the next
        // `nextStartedActivity` call returns the share intent.
        shadowOf(completed).nextStartedActivity
        val edited = editor.findViewById<EditText>(R.id.txtContent).text.toString() + "\nEDITED"
        editor.findViewById<EditText>(R.id.txtContent).setText(edited)
        editor.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(editor.isFinishing)
        // Returns the editor's own result code and data to the result screen, which puts the
        // edited text back in its field.
        shadowOf(completed).receiveResult(editorIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertEquals(edited, completed.findViewById<EditText>(R.id.txtContent).text.toString())

        // Save as TXT.
        val txt = save(completed, R.id.radTxt)
        // The TXT file holds the edited text with leading and trailing whitespace trimmed.
        assertEquals(edited.trim(), File(txt.path).readText())
        // Rename it on the result screen.
        txt.click(R.id.btnRename)
        val rename = txt.dialog(RenameDialog.TAG).requireDialog()
        rename.findViewById<EditText>(vn.kr.rington.common.R.id.edtFileName).setText("renamed_scan")
        rename.findViewById<View>(R.id.btnRename).performClick()
        // Renaming keeps the file's content and adds the `.txt` extension to the typed name.
        assertTrue(File(txt.path).name == "renamed_scan.txt" && File(txt.path).readText() == edited.trim())
        // Share hands the saved file to a chooser through the FileProvider.
        txt.click(R.id.btnShare)
        // The chooser wraps the share intent in `EXTRA_INTENT`.
        val share = shadowOf(txt).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // The content URI's last segment is the renamed file's name.
        assertEquals("renamed_scan.txt", share.clipData!!.getItemAt(0).uri.lastPathSegment)

        // Save as PDF: the reward dialog comes first, the ad has no fill, the user is told and the save goes on.
        Thread.sleep(700) // the save button takes one tap per 600 ms
        completed.click(R.id.btnSave)
        completed.dialog("SaveAsFileDialog").requireDialog().apply {
            findViewById<View>(R.id.viewClickPdf).performClick()
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        // With no ad to show, the reward button leads to the load-failed toast, and the save still
        // goes on to the congratulation screen.
        completed.dialog("RewardsDialog").requireDialog().findViewById<View>(R.id.btnRewardAd).performClick()
        assertEquals(completed.getString(R.string.txt_load_failed), ShadowToast.getTextOfLatestToast())
        val pdf = AppDriver.follow(completed) as CongratulationActivity
        // PDFBox extracts the saved PDF's text to check that both the recognised text and the edit
        // are in it.
        val pdfText = Loader.loadPDF(File(pdf.path)).use { PDFTextStripper().getText(it) }
        assertTrue(pdfText, pdfText.contains("HELLO WORLD") && pdfText.contains("EDITED"))
    }

    @Test
    fun handwrittenTextGoesThroughTheWorkerToTheOcrServer() {
        // The started server is stored in `server` so that `tearDown` can stop it. Its `baseUrl`
        // becomes the OCR access token.
        val extractor = pickAndCrop(R.id.btnImageToText2, "handwritten.png", OcrServer.start().also { server = it }.baseUrl)
        // The handwritten home button opens the extractor with the handwritten switch already on.
        assertTrue(extractor.findViewById<android.widget.CompoundButton>(R.id.switchHandwritten).isChecked)
        // The handwritten result is awaited on the processing screen opened again from its
        // notification.
        val completed = recognise(extractor, fromNotification = true)
        val text = completed.findViewById<EditText>(R.id.txtContent).text.toString()
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("IMAGE TO TEXT"))
    }

    @Test
    fun blankOrUnreadableImageOffersHandwrittenInstead() {
        val app = AppDriver.startApp()
        // An empty line list gives a plain white picture.
        val blank = drawImage("blank.png", emptyList())
        val processing = AppDriver.launch<ProcessingActivity>(
            ProcessingActivity.createIntent(app, ConvertType.TYPED_TO_TEXT, blank.absolutePath)
        )
        // Up to 60 s is allowed for recognition to give up and offer handwritten mode.
        val dialog = processing.dialog("TryHandwrittenDialog", 60_000)
        dialog.requireDialog().findViewById<View>(R.id.btnCancel).performClick()
        // Cancel closes the processing screen without starting another one.
        assertTrue(processing.isFinishing)
        assertEquals(null, shadowOf(processing).nextStartedActivity)

        // An image that cannot be read is met the same way.
        val gone = File(blank.parent, "gone.png").absolutePath
        AppDriver.launch<ProcessingActivity>(ProcessingActivity.createIntent(app, ConvertType.TYPED_TO_TEXT, gone))
            .dialog("TryHandwrittenDialog", 60_000)
    }

    @Test
    fun rowEditedAfterARotationKeepsItsText() {
        AppDriver.startApp()
        // Stores one row whose text is "HELO" for the row editor to load.
        GlobalContext.get().get<AppPreference>().saveScanData(ScanData("HELO", listOf(SubScans("", "HELO", "1")), 0, "", 0))
        // `setup` takes the activity through create, start, resume and visible.
        val rows = Robolectric.buildActivity(RowEditingActivity::class.java).setup()
        // Tapping the first row opens its edit dialog.
        rows.get().findViewById<RecyclerView>(R.id.rcvRowEditing).getChildAt(0).performClick()
        rows.get().dialog(RowEditingDialog.TAG)
        rows.recreate() // the device turns while the row editor is open
        // After the recreation, the dialog is looked up in the new activity instance.
        rows.get().dialog(RowEditingDialog.TAG).requireDialog().apply {
            findViewById<EditText>(R.id.txtGeneratedText).setText("HELLO")
            findViewById<View>(R.id.btnApply).performClick()
        }
        // The applied text reaches the recreated activity's scan data.
        assertEquals("HELLO", rows.get().scanData.subScans[0].generatedText)
    }

    /**
     * From the app's start: home, gallery, the image's cell, crop, up to the extractor screen; an
     * [ocrUrl] is stored as the app's OCR access token, which the splash keeps.
     */
    private fun pickAndCrop(homeButton: Int, imageName: String, ocrUrl: String? = null): ExtractorActivity {
        val app = AppDriver.startApp()
        // An OCR address is saved as the access token before the splash screen runs.
        ocrUrl?.let { AccessTokenPreference(app).saveOcrAccessToken(AccessTokenOCR(accessUrl = it)) }
        val image = drawImage(imageName, LINES)
        // A device runs the manifest's androidx.startup initializers as the app starts, in a process
        // named after the package; Robolectric does neither. WorkManager's singleton also outlives
        // each test's application in this JVM.
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // Clears WorkManager's static default instance by reflection, so the initializer below can
        // create a new one for this application.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerInitializer().create(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // Blocks the language and mode screens before the splash runs, and the splash is then
        // expected to lead straight to `MainActivity`.
        GlobalContext.get().get<AppPreference>().apply { blockShowLanguageScreen(); blockShowMode() }
        val main = AppDriver.follow(AppDriver.launch<SplashActivity>(SplashActivity.createIntent(app))) as MainActivity
        // Exactly one `HomeFragment` must be attached to the main screen.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        main.click(homeButton)
        // The source chooser is a child dialog of the home fragment, so it is looked up in that
        // fragment's child manager.
        home.childFragmentManager.dialog("SelectorDialog").requireDialog().findViewById<View>(R.id.btnGallery).performClick()
        val gallery = AppDriver.follow(main)
        val grid = gallery.findViewById<RecyclerView>(R.id.rcvGallery)
        // Only one picture is in the gallery, so the grid's single cell is the drawn image.
        assertTrue(AppDriver.idleUntil { grid.adapter!!.itemCount == 1 && grid.getChildAt(0) != null })
        val thumbnail = grid.getChildAt(0).findViewById<android.widget.ImageView>(R.id.imgPhoto)
        // Waiting for the thumbnail before tapping the cell lets the gallery finish loading the
        // picture.
        assertTrue("no thumbnail", AppDriver.idleUntil { thumbnail.drawable != null })
        grid.getChildAt(0).performClick()
        // Robolectric has no GL to ask for the largest texture: the cropper's own fallback size.
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize")
            .apply { isAccessible = true }.setInt(null, 2048)
        val crop = AppDriver.follow(gallery)
        val cropView = crop.findViewById<com.canhub.cropper.CropImageView>(R.id.cropImageView)
        // The cropper has its image once `imageUri` is set. Two more seconds of idle time follow
        // so its work completes before Scan.
        assertTrue(AppDriver.idleUntil { cropView.imageUri != null })
        idle(Duration.ofSeconds(2))
        crop.click(R.id.btnScan)
        // Scanning may take up to 30 s before the extractor screen starts.
        val extractor = AppDriver.follow(crop, 30_000) as ExtractorActivity
        // The extractor receives the cropped image's path, and that file must hold data.
        assertTrue(File(extractor.intent.getStringExtra("EXTRA_PATH")!!).length() > 0)
        return extractor
    }

    /**
     * Scan, wait for Done, go on to the result screen; [fromNotification] waits on the screen opened
     * again from the processing notification, which has no extras.
     */
    private fun recognise(extractor: ExtractorActivity, fromNotification: Boolean = false): CompletedActivity {
        // Clicks the button with id `btnHandwrittenText` for both typed and handwritten runs.
        extractor.click(R.id.btnHandwrittenText)
        val started = AppDriver.follow(extractor) as ProcessingActivity
        val processing = if (!fromNotification) started
            else AppDriver.launch(ProcessingActivity.createIntentNotification(extractor))
        val done = processing.findViewById<View>(R.id.btnDone)
        // Recognition may take up to 90 s before Done appears.
        assertTrue("no result", AppDriver.idleUntil(90_000) { done.visibility == View.VISIBLE })
        done.performClick()
        return AppDriver.follow(processing) as CompletedActivity
    }

    private fun save(completed: CompletedActivity, radio: Int): CongratulationActivity {
        completed.click(R.id.btnSave)
        completed.dialog("SaveAsFileDialog").requireDialog().apply {
            findViewById<View>(radio).performClick()
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        return AppDriver.follow(completed) as CongratulationActivity
    }

    /**
     * Reads the screen's private `path` field by reflection.
     */
    private val CongratulationActivity.path: String
        get() = javaClass.getDeclaredField("path").apply { isAccessible = true }.get(this) as String

    private fun Activity.click(id: Int) {
        // Advances the clock 700 ms first, so the app's one-tap-per-600-ms guard accepts the tap.
        idle(Duration.ofMillis(700))
        // `performClick` returns true only when the view has a click listener, so the assertion
        // fails on a dead button.
        assertTrue(findViewById<View>(id).performClick())
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentActivity.dialog(tag: String, timeoutMs: Long = 5_000): DialogFragment =
        supportFragmentManager.dialog(tag, timeoutMs)

    private fun FragmentManager.dialog(tag: String, timeoutMs: Long = 5_000): DialogFragment {
        var found: DialogFragment? = null
        // Polls until a `DialogFragment` with the tag exists and its dialog is created. On
        // timeout, `check` throws with the message "no <tag>".
        check(AppDriver.idleUntil(timeoutMs) { found = findFragmentByTag(tag) as? DialogFragment; found?.dialog != null }) { "no $tag" }
        return found!!
    }

    /**
     * Moves the main looper's clock forward by `duration`, running the tasks that come due.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Printed lines, black on white, saved where the gallery finds pictures. */
    private fun drawImage(name: String, lines: List<String>): File {
        // Draws 1200x1200 white with 80 px black text. The first baseline is at y=520, and each
        // line sits 140 px lower (the second at 660).
        val bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 260f, 520f + i * 140f, paint) }
        val file = File(Environment.getExternalStorageDirectory(), "Pictures/$name")
        file.parentFile!!.mkdirs()
        // PNG at quality 100 is lossless, so the text reaches recognition unchanged.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /**
         * Both lines are searched for in the recognised text.
         */
        private val LINES = listOf("HELLO WORLD", "IMAGE TO TEXT")
    }
}
