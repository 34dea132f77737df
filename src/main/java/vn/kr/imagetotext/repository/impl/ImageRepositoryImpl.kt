/*
 * Turns photos into document pages and PDFs. findDocumentCorners loads an image and finds a
 * four-corner outline, falling back to the whole image. cropDocument cuts the original file along
 * that outline and saves the result to a file made from the page number. onImagesToPdf lays page
 * images onto A4 pages of a new timestamped PDF. Each method runs its blocking work on the RxJava
 * io scheduler.
 */
package vn.kr.imagetotext.repository.impl

import android.content.Context
import android.graphics.Bitmap
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.properties.HorizontalAlignment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.opencv.core.Point
import timber.log.Timber
import vn.kr.imagetotext.Constants
import vn.kr.imagetotext.model.DocumentScan
import vn.kr.imagetotext.model.Quad
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.utils.DocumentDetector
import vn.kr.imagetotext.utils.FileUtil
import vn.kr.imagetotext.utils.ImageUtil
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.saveToFile
import vn.kr.rington.common.helper.AppPreference

class ImageRepositoryImpl(
    private val context: Context,
    private val appPreference: AppPreference
): ImageRepository {

    override fun findDocumentCorners(path: String): Observable<DocumentScan> {
        return Observable.fromCallable {
            val bitmap = ImageUtil.getImageFromFilePath(path)
            // A null result from the detector is treated the same as finding no corners.
            val corners = DocumentDetector.findDocumentCorners(bitmap) ?: listOf()
            val quad = if (corners.isNotEmpty()) {
                // the last two detected corners are swapped for Quad
                Quad(corners[0], corners[1], corners[3], corners[2])
            } else {
                // With no corners, the quad spans the whole bitmap clockwise from the top-left, so
                // a 1000×800 image gives (0,0), (1000,0), (1000,800), (0,800).
                Quad(Point(0.0, 0.0), Point(bitmap.width.toDouble(), 0.0), Point(bitmap.width.toDouble(), bitmap.height.toDouble()), Point(0.0, bitmap.height.toDouble()))
            }

            // The last argument records whether detection found corners; it is false when the
            // full-image fallback was used.
            DocumentScan(path, bitmap, quad, null, corners.isNotEmpty())
        }.subscribeOn(Schedulers.io())
    }

    override fun cropDocument(pageNumber: Int, documentScan: DocumentScan): Single<String> {
        return Single.fromCallable {
            try {
                // Crops from pathOrigin, the file on disk, rather than from the bitmap held in the
                // scan.
                val cropped = ImageUtil.crop(documentScan.pathOrigin, documentScan.quad)
                val file = FileUtil.createImageFile(context, pageNumber)
                cropped.saveToFile(file)

                file.absolutePath
            } catch (ex: Exception) {
                // Any failure is logged and yields an empty string instead of an error, so callers
                // must check for an empty path.
                Timber.e(ex)
                ""
            }
        }.subscribeOn(Schedulers.io())

    }

    override fun onImagesToPdf(images: List<String>): Single<String> {
        return Single.fromCallable {
            val currentTimeMillis = System.currentTimeMillis()
            // The file is named after the current millisecond, for example
            // SCAN_PATH/1234567890123.pdf.
            val destinationPath = Constants.SCAN_PATH + "/" + currentTimeMillis + ".pdf"
            val pdfFile = File(destinationPath)
            val destinationParent = pdfFile.parentFile
            if (destinationParent != null && !destinationParent.exists()) {
                destinationParent.mkdirs()
            }

            val pdfDocument =
                PdfDocument(PdfWriter(destinationPath))
            pdfDocument.defaultPageSize = PageSize.A4
            val layoutDocument = Document(pdfDocument)

            // Images are laid out in list order, each centered on the page and scaled down to fit
            // it. An image that cannot be read closes and drops the unfinished file.
            try {
                images.forEach { imagePath ->
                    val img = Image(ImageDataFactory.create(imagePath))
                    img.horizontalAlignment = HorizontalAlignment.CENTER
                    img.setAutoScale(true)
                    layoutDocument.add(img)
                }
            } catch (e: Exception) {
                // runCatching stops a failing close from replacing the original exception, which
                // is rethrown after the partial file is deleted.
                runCatching { layoutDocument.close() }
                pdfFile.delete()
                throw e
            }

            // Closing the document finishes writing the PDF, so the path is rescanned and returned
            // only after this step.
            layoutDocument.close()

            context.rescanPath(destinationPath)

            destinationPath
        }.subscribeOn(Schedulers.io())
    }
}
