/*
 * Drives the image-to-PDF feature end to end through its screens and checks the files it writes.
 * Each test builds its input pictures on external storage with `photo`, then taps real views and
 * waits on the looper through `AppDriver`, `until` and `next`. The main test feeds the cropper's
 * result back to the pages screen, converts to a PDF and opens it in the reader. PDFBox then
 * checks the page count, the image sizes and each image's placement on its page. The other two
 * tests cover a crop of a missing picture and the repository's corner detection on its own.
 */
package vn.kr.imagetotext.imagetopdf

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.TimeUnit
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.operator.Operator
import org.apache.pdfbox.cos.COSNumber
import org.apache.pdfbox.pdfparser.PDFStreamParser
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.opencv.android.OpenCVLoader
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.helper.database.ImageToTextDatabase
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.ui.completed.CongratulationActivity
import vn.kr.imagetotext.ui.image_to_pdf.ImageToPdfActivity
import vn.kr.imagetotext.ui.image_to_pdf.OneCutterActivity
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.ui.selector.images.SelectImagesActivity
import vn.kr.imagetotext.widget.view.StateFrameLayout
import vn.kr.imagetotext.widget.view.isLoading

/** Issue 9: images selected on the device become one PDF (one page cropped by its corners), read in the reader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class ImageToPdfTest {

    /** Each test starts the app anew: Koin and the database instance of an earlier test in this JVM go. */
    @Before
    fun freshApp() {
        // Koin must be stopped before `AppDriver.startApp` can build a new graph in the same JVM.
        stopKoin()
        // The database singleton is reached by reflection on its `INSTANCE` field, closed if it is
        // open, and set to null so the next test opens a fresh one.
        ImageToTextDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            .let { (it.get(null) as? ImageToTextDatabase)?.close(); it.set(null, null) }
    }

    /**
     * Resolved on every read, so each test gets the external storage root of its current
     * Robolectric environment.
     */
    private val pictures get() = File(Environment.getExternalStorageDirectory(), "Pictures")

    /** A photo-sized picture: a light 800x1100 sheet at (200,250) on a dark ground, or a plain colour. */
    private fun photo(name: String, ground: Int, sheet: Boolean): File {
        // Canvas is 1200x1600. The sheet's corners at (200,250) and (1000,1350) make it 800 wide
        // and 1100 high, the sizes the crop and corner assertions expect.
        val bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ground)
        if (sheet) canvas.drawRect(200f, 250f, 1000f, 1350f, Paint().apply { color = Color.rgb(240, 240, 235) })
        // JPEG at quality 90 is lossy, which is why the size and corner checks below allow a
        // tolerance.
        return File(pictures.apply { mkdirs() }, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    }

    /**
     * The return type is inferred at the call site, so `view<TextView>(...)` needs no cast.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Like AppDriver.idleUntil, with the main looper's clock running, so delayed posts fire too. */
    private fun until(done: () -> Boolean) = AppDriver.idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    /** Waits, clock running, for [from] to start a screen, then follows it. */
    private fun next(from: Activity): Activity {
        // Peeking leaves the started intent in place for `AppDriver.follow` to pick up.
        assertTrue(until { shadowOf(from).peekNextStartedActivity() != null })
        return AppDriver.follow(from)
    }

    @Test
    fun threeSelectedImagesOneCroppedBecomeAThreePagePdfReadAndJumpedToPage3() {
        val app = AppDriver.startApp()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val photos = listOf(photo("a_red.jpg", Color.rgb(200, 40, 40), false), photo("b_sheet.jpg", Color.rgb(30, 30, 35), true),
            photo("c_blue.jpg", Color.rgb(40, 40, 200), false))

        // Home tab -> image to PDF -> pick the three pictures in order.
        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(app))
        main.view<View>(R.id.btnImageToPDF).performClick()
        val select = AppDriver.follow(main) as SelectImagesActivity
        val grid = select.view<RecyclerView>(R.id.rcvImages)
        // Waits until all three pictures are in the adapter and laid out, because `cell` only
        // searches children that already exist.
        assertTrue(AppDriver.idleUntil { grid.adapter!!.itemCount == 3 && grid.childCount == 3 })
        // Finds a grid cell by the file name shown in it. The lookup throws if no laid-out child
        // has that name.
        fun cell(name: String) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvFileName).text == name }
        photos.forEachIndexed { i, photo ->
            cell(photo.name).performClick()
            // The counter reads "1 Files", "2 Files", "3 Files" after each tap, which confirms
            // that the taps are counted in the order of `photos`.
            assertTrue(AppDriver.idleUntil { select.view<TextView>(R.id.btnCountFileSelected).text == "${i + 1} Files" })
        }
        // Removed from the strip, the last one is unselected in the grid too: one tap selects it again.
        val strip = select.view<RecyclerView>(R.id.recyclerFileSelected).apply { scrollToPosition(2) }
        // Scrolling alone does not bind the holder, so the test waits until position 2 is laid out
        // before tapping its delete button.
        assertTrue(AppDriver.idleUntil { strip.findViewHolderForAdapterPosition(2) != null })
        strip.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(AppDriver.idleUntil { select.view<TextView>(R.id.btnCountFileSelected).text == "2 Files" })
        Thread.sleep(700) // a cell takes one tap per 600 ms
        cell(photos[2].name).performClick()
        // A single tap brings the count back to 3 only because the removal from the strip also
        // cleared that cell's selection in the grid.
        assertTrue(AppDriver.idleUntil { select.view<TextView>(R.id.btnCountFileSelected).text == "3 Files" })
        select.view<View>(R.id.btnMultipleNext).performClick()
        val pages = AppDriver.follow(select) as ImageToPdfActivity
        // The pages screen holds one page per selected picture.
        assertTrue(AppDriver.idleUntil { pages.myAdapter.itemCount == 3 })

        // Page 2 is the sheet: crop it by its detected corners.
        pages.binding.infoPage.btnNext.performClick()
        // `currentItem` is zero-based, so index 1 is the page the label shows as "Page 2 of 3".
        assertTrue(AppDriver.idleUntil { pages.binding.vpgImage.currentItem == 1 })
        assertEquals("Page 2 of 3", pages.binding.infoPage.lblPage.text.toString())
        pages.binding.btnCrop.performClick()
        // The crop intent is taken off the queue and launched by hand. The same intent is reused
        // below in `receiveResult` so that the result matches the request.
        val cropRequest = shadowOf(pages).nextStartedActivity
        val cutter = AppDriver.launch<OneCutterActivity>(cropRequest)
        val cropView = cutter.view<android.widget.ImageView>(R.id.imgCropView)
        // Corner detection is treated as done once the picture is shown and the auto-detect button
        // is selected. Done is pressed only after that, so the crop uses the detected corners.
        assertTrue(until { cropView.drawable != null && cutter.view<View>(R.id.btnAutoDetect).isSelected })
        cutter.view<View>(R.id.toolbar).findViewById<View>(R.id.btnDone).performClick()
        assertTrue(AppDriver.idleUntil { cutter.isFinishing })
        // The cropped image's path comes back in the result intent under `EXTRA_RESULT_PATH`.
        val cropped = shadowOf(cutter).resultIntent.getStringExtra(OneCutterActivity.EXTRA_RESULT_PATH)!!
        // `inJustDecodeBounds` reads only the width and height, without decoding the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(cropped, it) }
        // The crop should match the 800x1100 sheet to within 12 px on each side.
        assertEquals(800.0, bounds.outWidth.toDouble(), 12.0)
        assertEquals(1100.0, bounds.outHeight.toDouble(), 12.0)
        // Hands the cutter's result back to the pages screen, which puts the cropped image in
        // place of page 2.
        shadowOf(pages).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(cutter).resultIntent)

        // Convert: three pages in selection order, the second holding the cropped sheet.
        pages.binding.toolbar.btnDone.performClick()
        // `next` keeps the clock running while the conversion works, until the congratulation
        // screen is started.
        val done = next(pages) as CongratulationActivity
        val pdf = File(done.path)
        Loader.loadPDF(pdf).use { doc ->
            assertEquals(3, doc.numberOfPages)
            val sizes = doc.pages.map { page ->
                page.resources.xObjectNames.map { page.resources.getXObject(it) as PDImageXObject }.single().let { it.width to it.height }
            }
            // Pages 1 and 3 keep the full 1200x1600 pictures, and page 2 carries the cropped
            // sheet's decoded size. This also checks that the selection order was kept.
            assertEquals(listOf(1200 to 1600, bounds.outWidth to bounds.outHeight, 1200 to 1600), sizes)
            // Each photo is scaled down into its A4 page.
            doc.pages.forEach { page ->
                val ops = PDFStreamParser(page).parse()
                // The image is placed by the first `cm` operator, whose six operands `a b c d e f`
                // come just before it.
                val cm = ops.indexOfFirst { it is Operator && it.name == "cm" }
                // Offsets 0, 3, 4 and 5 from `cm - 6` pick `a` (width), `d` (height), `e` (x) and
                // `f` (y). For example, `0.5 0 0 0.5 10 20 cm` gives w=0.5, h=0.5, x=10 and y=20.
                val (w, h, x, y) = listOf(0, 3, 4, 5).map { (ops[cm - 6 + it] as COSNumber).floatValue() }
                // The drawn image box must lie entirely inside the page's media box.
                assertTrue(x >= 0 && y >= 0 && x + w <= page.mediaBox.width && y + h <= page.mediaBox.height)
            }
        }

        // Read it: three pages, jump to page 3 through the page label's dialog, share the file.
        done.view<View>(R.id.btnView).performClick()
        val reader = next(done) as PdfReaderActivity
        val pdfView = reader.binding.pdfView
        // The reader has loaded the document once it reports three pages. The label starts at
        // "1/3".
        assertTrue(AppDriver.idleUntil { pdfView.pageCount == 3 })
        assertEquals("1/3", reader.binding.currentPageBottom.text.toString())
        reader.binding.currentPageBottom.performClick()
        // Tapping the page label opens the jump dialog under the tag "JumpToPageDialog".
        assertTrue(AppDriver.idleUntil { reader.supportFragmentManager.findFragmentByTag("JumpToPageDialog") != null })
        val jump = (reader.supportFragmentManager.findFragmentByTag("JumpToPageDialog") as DialogFragment).dialog!!
        // Page 4 is out of range for a three-page document, so OK leaves the dialog open.
        jump.findViewById<EditText>(vn.kr.rington.common.R.id.txtJumToPage).setText("4")
        jump.findViewById<View>(vn.kr.rington.common.R.id.btnOK).performClick()
        assertTrue(jump.isShowing)
        Thread.sleep(700) // buttons ignore a second tap within 600 ms
        jump.findViewById<EditText>(vn.kr.rington.common.R.id.txtJumToPage).setText("3")
        jump.findViewById<View>(vn.kr.rington.common.R.id.btnOK).performClick()
        // A valid page moves the reader to 3/3 and closes the dialog.
        assertTrue(AppDriver.idleUntil { reader.binding.currentPageBottom.text.toString() == "3/3" })
        assertFalse(jump.isShowing)

        reader.binding.toolBar.btnShare.performClick()
        // A chooser carries the send intent in `EXTRA_INTENT`. If the started intent is not
        // wrapped, it is used as is.
        val share = shadowOf(reader).nextStartedActivity.let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertEquals(Intent.ACTION_SEND, share.action)
        // The file may travel either as clip data or as `EXTRA_STREAM`. Either one must point at
        // the generated PDF's name.
        assertTrue(share.clipData?.getItemAt(0)?.uri.toString().endsWith(pdf.name) ||
            share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString().endsWith(pdf.name))

        // Converting again with a picture gone fails: the user is told and the pages screen is free.
        photos[0].delete()
        // The pages screen is still alive behind the later screens, so its Done button converts
        // again, this time with a missing input.
        pages.binding.toolbar.btnDone.performClick()
        // A finished failure hides the loading overlay, so the screen takes input again.
        assertTrue(until { pages.binding.lnlLoading.visibility == View.GONE })
        assertEquals(app.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cropOfAPictureThatCannotBeReadTellsTheUserAndLeavesTheScreenFree() {
        val app = AppDriver.startApp()
        // No file exists at this path, so loading the picture fails.
        val cutter = AppDriver.launch<OneCutterActivity>(OneCutterActivity.createIntent(app, 0, File(pictures, "gone.jpg").path, 0))
        assertTrue(until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.txt_error) })
        // The state layout is out of its loading state after the failure.
        assertFalse(cutter.view<StateFrameLayout>(R.id.containerState).isLoading())
        // Done with no corners loaded crops nothing and leaves no overlay.
        cutter.view<View>(R.id.toolbar).findViewById<View>(R.id.btnDone).performClick()
        // With no corners loaded, Done never shows the cutting overlay.
        assertEquals(View.GONE, cutter.view<View>(R.id.lnlCutting).visibility)
    }

    @Test
    fun cornersOfALightSheetOnADarkGroundAreDetected() {
        AppDriver.startApp()
        // Loads OpenCV's native library before corner detection is called directly.
        assertTrue(OpenCVLoader.initDebug()) // as the scanner screens load it
        val images = GlobalContext.get().get<ImageRepository>()

        // `blockingFirst` waits for the first result that `findDocumentCorners` emits.
        val sheet = images.findDocumentCorners(photo("sheet.jpg", Color.rgb(30, 30, 35), true).path).blockingFirst()
        assertTrue(sheet.isDetected)
        val q = sheet.quad
        // Expected corners are the drawn sheet's rectangle, matched to within 12 px.
        listOf(q.topLeftCorner to (200f to 250f), q.topRightCorner to (1000f to 250f),
            q.bottomRightCorner to (1000f to 1350f), q.bottomLeftCorner to (200f to 1350f)).forEach { (p, e) ->
            assertEquals(e.first, p.x, 12f)
            assertEquals(e.second, p.y, 12f)
        }

        // Nothing to find: the whole picture is the page.
        val plain = images.findDocumentCorners(photo("plain.jpg", Color.rgb(30, 30, 35), false).path).blockingFirst()
        // A plain picture has no sheet, so no quad is detected.
        assertFalse(plain.isDetected)
        // The fallback quad's bottom-right corner is exactly the picture's 1200x1600 size.
        assertEquals(1200f, plain.quad.bottomRightCorner.x, 0f)
        assertEquals(1600f, plain.quad.bottomRightCorner.y, 0f)
    }
}
