/*
 * Runs PDF-to-text for a PDF that carries a text layer and for one that holds only a scanned
 * image. Each test writes its PDF into the Documents folder with PDFBox. The text PDF is picked
 * from the in-app list and preview, and its extracted text, copy and Done are checked. The scanned
 * PDF comes back through the system document picker as a MediaStore URI. The test then waits for
 * recognised text and for page images in the app's render cache.
 */
package vn.kr.imagetotext.pdf

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.databinding.ItemPdfBinding
import vn.kr.imagetotext.ui.selector.pdf.ListPdfActivity
import vn.kr.imagetotext.ui.selector.pdf.PdfPreviewDialog
import vn.kr.imagetotext.ui.selector.pdf.PdfToTextActivity

/**
 * Issue 10: a PDF's text, extracted when it has some and recognised from its rendered pages when it has none
 * (pages are rendered at the screen's size, so the screen is a phone's: xxhdpi).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class], qualifiers = "xxhdpi")
@LazyApplication(LazyLoad.ON)
class PdfToTextTest {
    /**
     * Resolved and created on every read, under the current test's external storage.
     */
    private val documents get() = File(Environment.getExternalStorageDirectory(), "Documents").apply { mkdirs() }

    @Test
    fun pdfWithTextPickedFromTheListShowsItsText() {
        val app = AppDriver.startApp()
        // The exact string is compared after extraction and in the clipboard.
        val text = "Invoice 4711 for one blue chair"
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                // Writes one line of 14 pt Helvetica at (72,700) in the A4 page's text layer.
                it.newLineAtOffset(72f, 700f); it.showText(text); it.endText()
            }
            doc.save(File(documents, "invoice.pdf"))
        }

        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(app))
        main.findViewById<View>(R.id.btnPdfToText).performClick()
        val list = AppDriver.follow(main) as ListPdfActivity
        val rows = list.findViewById<RecyclerView>(R.id.rvPdfList)
        lateinit var row: ItemPdfBinding
        // Polls the laid-out rows until one is titled "invoice.pdf", keeping its binding in `row`.
        assertTrue(AppDriver.idleUntil {
            (0 until rows.childCount).map { ItemPdfBinding.bind(rows.getChildAt(it)) }
                .firstOrNull { it.tvTitle.text == "invoice.pdf" }?.also { row = it } != null
        })
        row.rootView.performClick()
        AppDriver.idleUntil { list.supportFragmentManager.findFragmentByTag(PdfPreviewDialog.TAG) != null }
        // Tapping the row opens the preview dialog, whose Next button opens the text screen.
        val preview = list.supportFragmentManager.findFragmentByTag(PdfPreviewDialog.TAG) as PdfPreviewDialog
        preview.requireView().findViewById<View>(R.id.btnNext).performClick()
        val screen = AppDriver.follow(list) as PdfToTextActivity
        val editor = screen.findViewById<android.widget.EditText>(R.id.editorText)
        assertTrue(AppDriver.idleUntil { editor.text.isNotEmpty() })
        // The extracted text, trimmed, equals the line written into the PDF.
        assertEquals(text, editor.text.toString().trim())

        screen.findViewById<View>(R.id.btnCopyText).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy puts the whole text in the clipboard's first item.
        assertEquals(text, clip.getItemAt(0).text.toString())
        screen.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(AppDriver.idleUntil { screen.isFinishing })
        // Done finishes this screen and starts `MainActivity`.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun scannedPdfFromThePickerShowsTheRecognisedText() {
        val app = AppDriver.startApp()
        // A scanned page: only an image of printed text, no text objects.
        val scan = Bitmap.createBitmap(1654, 2339, Bitmap.Config.ARGB_8888)
        Canvas(scan).apply {
            drawColor(Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f }
            drawText("The quick brown fox", 120f, 300f, paint)
            drawText("jumps over the lazy dog", 120f, 420f, paint)
        }
        val png = ByteArrayOutputStream().also { scan.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val pdf = File(documents, "scan.pdf")
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
            val image = PDImageXObject.createFromByteArray(doc, png, "scan")
            // The image covers the whole media box, and no text operators are written.
            PDPageContentStream(doc, page).use { it.drawImage(image, 0f, 0f, page.mediaBox.width, page.mediaBox.height) }
            doc.save(pdf)
        }

        val list = AppDriver.launch<ListPdfActivity>(ListPdfActivity.createIntent(app))
        list.findViewById<View>(R.id.btnOpenStorage).performClick()
        // The storage button starts a picker for result. It is taken from both queues, and the
        // plain one must be `ACTION_OPEN_DOCUMENT`.
        val pick = shadowOf(list).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(list).nextStartedActivity.action)
        val files = MediaStore.Files.getContentUri("external")
        // Looks up the PDF's MediaStore row by its file path to build the content URI that a
        // picker would return.
        val id = app.contentResolver.query(files, arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.DATA} = ?", arrayOf(pdf.absolutePath), null)!!.use { it.moveToFirst(); it.getLong(0) }
        // Returns the URI as the picker's result, which leads to the text screen.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(files, id)))

        val screen = AppDriver.follow(list) as PdfToTextActivity
        val editor = screen.findViewById<android.widget.EditText>(R.id.editorText)
        // Recognition of the rendered page may take up to 60 s.
        assertTrue(AppDriver.idleUntil(60_000) { editor.text.isNotEmpty() })
        // Runs of whitespace are collapsed to single spaces, so line breaks do not split the
        // searched phrases.
        val recognised = editor.text.toString().replace(Regex("\\s+"), " ")
        assertTrue(recognised, recognised.contains("quick brown fox") && recognised.contains("lazy dog"))
        // Rendered page images are left in `PdfToImageCache` under the app's files directory.
        assertTrue(File(app.filesDir, "PdfToImageCache").listFiles()!!.isNotEmpty())
    }
}
