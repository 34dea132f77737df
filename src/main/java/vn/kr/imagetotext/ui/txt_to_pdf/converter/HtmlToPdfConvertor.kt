package vn.kr.imagetotext.ui.txt_to_pdf.converter

import android.content.Context
import com.itextpdf.html2pdf.ConverterProperties
import com.itextpdf.html2pdf.HtmlConverter
import com.itextpdf.kernel.pdf.PdfWriter
import java.io.File

/**
 * Lays out an HTML (or plain text) document as a PDF file and reports the written file or the
 * failure through the callbacks.
 */
class HtmlToPdfConvertor(private val context: Context) {

    /**
     * Kept for callers that ask for scripts; the PDF layout runs no scripts.
     */
    private var scriptsEnabled = false

    fun setJavaScriptEnabled(enabled: Boolean) {
        scriptsEnabled = enabled
    }

    fun convert(
        file: File,
        html: String,
        onError: (Exception) -> Unit,
        onSuccess: (File) -> Unit
    ) {
        try {
            HtmlConverter.convertToPdf(html, PdfWriter(file), ConverterProperties())
        } catch (e: Exception) {
            onError.invoke(e)
            return
        }
        onSuccess.invoke(file)
    }
}
