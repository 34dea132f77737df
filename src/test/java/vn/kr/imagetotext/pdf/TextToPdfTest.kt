/*
 * Checks the whole path from recognised text to PDF in one Robolectric test. The result screen
 * saves the text as a TXT through the save dialog. The congratulation screen's view button opens
 * the text reader for a result, the editor's text is replaced and saved, and that result is handed
 * back to the congratulation screen by hand. The test then reads the PDF that screen now names
 * with pdfbox, expects exactly the edited text, and opens it in the PDF reader. Each step depends
 * on the file path the step before left on the congratulation screen, so the order is fixed.
 */
package vn.kr.imagetotext.pdf

import android.app.Activity
import android.view.View
import android.widget.TextView
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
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
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.completed.CongratulationActivity
import vn.kr.imagetotext.ui.dialog.SaveAsFileDialog
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.ui.txt_to_pdf.TextReaderActivity
import vn.kr.imagetotext.ui.txt_to_pdf.html_editor.HtmlTextEditor

/** Issue 11: a TXT saved from the recognised text is opened, edited and converted to a PDF holding the edited text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class TextToPdfTest {

    @Test
    fun savedTxtIsEditedAndConvertedToPdf() {
        val app = AppDriver.startApp()
        val text = "Meeting notes\nBuy milk and bread"
        // The result screen is started straight from its intent with the two-line text, so no scan
        // has to run first.
        val completed = AppDriver.launch<CompletedActivity>(CompletedActivity.createIntentImageToText(app, "", text))
        completed.findViewById<View>(R.id.btnSave).performClick()
        // The dialog fragment may not exist yet right after the click, so the test polls for its
        // tag before it reads the dialog's views.
        AppDriver.idleUntil { completed.supportFragmentManager.findFragmentByTag(SaveAsFileDialog.TAG) != null }
        val save = (completed.supportFragmentManager.findFragmentByTag(SaveAsFileDialog.TAG) as SaveAsFileDialog).dialog!!
        // Choosing TXT makes congrats.path a plain text file, so its contents can be compared with
        // the recognised text byte for byte, newline included.
        save.findViewById<View>(R.id.radTxt).performClick()
        save.findViewById<View>(R.id.btnConfirm).performClick()
        val congrats = AppDriver.follow(completed) as CongratulationActivity
        val txt = File(congrats.path)
        assertEquals(text, txt.readText())

        congrats.findViewById<View>(R.id.btnView).performClick()
        // lateinit is needed because the started intent is only captured inside the idleUntil
        // lambda.
        lateinit var open: org.robolectric.shadows.ShadowActivity.IntentForResult
        // The view button starts the reader for a result, so the test polls Robolectric's queue of
        // for-result starts and keeps the entry; its intent is needed later to route the reply
        // back.
        assertTrue(AppDriver.idleUntil { shadowOf(congrats).nextStartedActivityForResult?.also { open = it } != null })
        val reader = AppDriver.launch<TextReaderActivity>(open.intent)
        val editor = reader.findViewById<HtmlTextEditor>(R.id.editorText)
        // The editor is filled after the reader opens, so the test waits until it matches; a match
        // also shows that the saved TXT reads back unchanged.
        assertTrue(AppDriver.idleUntil { editor.text.toString() == text })
        val edited = "Meeting notes\nBuy milk, bread and six eggs"
        editor.setText(edited)
        reader.findViewById<View>(R.id.btnSaveAndOpenCompleted).performClick()
        // Saving finishes the reader with RESULT_OK, but Robolectric does not pass that result to
        // the caller on its own.
        assertTrue(AppDriver.idleUntil { reader.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        // receiveResult matches open.intent to the earlier for-result start and delivers the
        // reader's result intent to the congratulation screen; only after this should its path
        // point at the new PDF.
        shadowOf(congrats).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(reader).resultIntent)

        val pdf = File(congrats.path)
        assertTrue(pdf.name.endsWith(".pdf"))
        assertEquals(pdf.name, congrats.findViewById<TextView>(R.id.lblFilename).text.toString())
        // trim removes the line break PDFTextStripper leaves after the page text, while the
        // newline between the two lines must survive.
        assertEquals(edited, Loader.loadPDF(pdf).use { PDFTextStripper().getText(it) }.trim())

        // The result screen now opens the PDF in the reader (the view button ignores taps within 600 ms).
        Thread.sleep(700)
        congrats.findViewById<View>(R.id.btnView).performClick()
        val pdfReader = AppDriver.follow(congrats) as PdfReaderActivity
        // The page count turns 1 only once the viewer has opened the file, which does not happen
        // within the click, hence the polling.
        assertTrue(AppDriver.idleUntil { pdfReader.binding.pdfView.pageCount == 1 })
    }
}
