package vn.kr.imagetotext.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.ParcelFileDescriptor
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import com.shockwave.pdfium.PdfiumCore
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import vn.kr.imagetotext.extension.distance
import vn.kr.imagetotext.extension.toOpenCVPoint
import vn.kr.imagetotext.model.Quad
import vn.kr.rington.common.extension.saveToFile
import vn.kr.rington.common.extension.toBase64
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.min

/**
 * Util methods for image processing
 *
 */
object ImageUtil {
    /**
     * retrieve a resource with a specific color as a Bitmap
     * @return return the Bitmap if available, otherwise null
     */
    fun getResourceAsBitmap(
        context: Context,
        @DrawableRes resId: Int,
        imageSize: Int,
        tintColor: Int
    ): Bitmap? {
        val drawable = AppCompatResources.getDrawable(context, resId)
            ?.constantState?.newDrawable()?.mutate()
        return if (drawable != null) {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, tintColor)
            // The tint was set on the wrapper; the bitmap is drawn from the wrapped drawable,
            // which carries the tint on newer platforms where wrap returns the same object.
            drawable.toBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        } else null
    }

    fun getResourceAsByteArray(
        context: Context,
        resId: Int,
        imageSize: Int,
        tintColor: Int
    ): ByteArray? {
        return getResourceAsBitmap(
            context,
            resId,
            imageSize,
            tintColor
        )?.let {
            ByteArrayOutputStream().apply {
                // Lossless PNG; the quality value 100 is ignored for PNG.
                it.compress(Bitmap.CompressFormat.PNG, 100, this)
            }.toByteArray()
        }
    }

    fun getImageFromFilePath(filePath: String): Bitmap {
        // imread returns an empty Mat for a missing or unreadable file, and the conversion and
        // createBitmap then fail.
        val image = Imgcodecs.imread(filePath)
        // OpenCV decodes in BGR order; matToBitmap expects RGB(A), so channels are swapped first.
        Imgproc.cvtColor(image, image, Imgproc.COLOR_BGR2RGB)
        val bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(image, bitmap)
        return bitmap
    }

    /**
     * Crops the [Quad] corners from the taken picture
     *
     * @param photoFilePath the full path to the photo that needs to be cropped from the given document location points
     * @param corners the location points that were passed from frame analysis
     */
    fun crop(photoFilePath: String, corners: Quad): Bitmap {
        val image = Imgcodecs.imread(photoFilePath)
        Imgproc.cvtColor(image, image, Imgproc.COLOR_BGR2RGB)

        val topLeftPoint = corners.topLeftCorner.toOpenCVPoint()
        val topRightPoint = corners.topRightCorner.toOpenCVPoint()
        val bottomRightPoint = corners.bottomRightCorner.toOpenCVPoint()
        val bottomLeftPoint = corners.bottomLeftCorner.toOpenCVPoint()

        // The shorter of the two opposite edges is used, so the output never upsamples past the
        // smaller side. Example: top edge 800, bottom 760 gives width 760.
        val croppedWidth = min(topLeftPoint.distance(topRightPoint), bottomLeftPoint.distance(bottomRightPoint))
        val croppedHeight = min(topLeftPoint.distance(bottomLeftPoint), topRightPoint.distance(bottomRightPoint))

        // Destination corners must be in the same order as matSource (top-left, top-right,
        // bottom-right, bottom-left) or the page comes out mirrored or rotated.
        val matDestination = MatOfPoint2f(
            Point(0.0, 0.0),
            Point(croppedWidth, 0.0),
            Point(croppedWidth, croppedHeight),
            Point(0.0, croppedHeight)
        )

        val matSource = MatOfPoint2f(
            topLeftPoint,
            topRightPoint,
            bottomRightPoint,
            bottomLeftPoint
        )

        val transformPerspectiveMatrix = Imgproc.getPerspectiveTransform(matSource, matDestination)
        val result = Mat()
        // The output size matches the destination rectangle, so the whole warped quad fills the
        // bitmap.
        Imgproc.warpPerspective(image, result, transformPerspectiveMatrix, Size(croppedWidth, croppedHeight))

        // Size takes doubles; the Mat rounds them, so bitmap size is read back from result rather
        // than recomputed.
        val bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(result, bitmap)
        return bitmap
    }

    fun readImageAndConvertToBase64(filePath: String): String {
        // decodeFile returns null for an unreadable file, which makes this call fail.
        return BitmapFactory.decodeFile(filePath).toBase64()
    }

    /**
     * Converts a PDF file to a list of images and saves them to the cache folder.
     * @param context The context of the application.
     * @param pdfPath The path to the PDF file.
     * @param name The name to use for the output files.
     * @param withoutPages A list of page indexes to exclude from the conversion.
     * @param deviceWidth The width of the device screen.
     * @param deviceHeight The height of the device screen.
     * @return A list of file paths to the saved images.
     */
    fun pdfToImage(
        context: Context,
        pdfPath: String,
        name: String,
        withoutPages: MutableList<Int> = mutableListOf(),
        deviceWidth: Int,
        deviceHeight: Int
    ): List<String> {
        val cacheImagesDir = File(context.filesDir, "PdfToImageCache")
        if (!cacheImagesDir.exists()) {
            cacheImagesDir.mkdirs()
        }
        val bitmaps = getListBitmapFromPdfPath(
            pdfPath = pdfPath,
            context,
            withoutPages,
            deviceWidth,
            deviceHeight
        )

        // Each page is saved as name plus its index in the converted list, so indexes run without
        // gaps even when pages are excluded. Failed saves return "" and are dropped, so result
        // positions may not match page order.
        return bitmaps.mapIndexed { index, bitmap ->
            saveImageWithBitmap(
                outputImageFolderPath = cacheImagesDir.absolutePath,
                fileName = name + index,
                bitmap = bitmap
            )
        }.filter { it.isNotEmpty() }
    }

    /**
     * Renders every page whose index (from 0) is not in [withoutPages], on white at twice the page
     * size in points, then fits it to the device with BitmapScaler.resizeBitmap.
     */
    private fun getListBitmapFromPdfPath(
        pdfPath: String,
        context: Context,
        withoutPages: MutableList<Int>,
        deviceWidth: Int,
        deviceHeight: Int
    ): List<Bitmap> {
        val core = PdfiumCore(context)
        ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
            val document = core.newDocument(fd)
            try {
                return (0 until core.getPageCount(document)).filter { it !in withoutPages }.map { index ->
                    core.openPage(document, index)
                    val width = core.getPageWidthPoint(document, index) * 2
                    val height = core.getPageHeightPoint(document, index) * 2
                    val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    page.eraseColor(Color.WHITE)
                    core.renderPageBitmap(document, page, index, 0, 0, width, height)
                    BitmapScaler.resizeBitmap(page, deviceWidth, deviceHeight).also { if (it != page) page.recycle() }
                }
            } finally {
                core.closeDocument(document)
            }
        }
    }

    /** Writes `<folder>/<fileName>.jpg` and returns its path, or "" when it could not be written. */
    private fun saveImageWithBitmap(outputImageFolderPath: String, fileName: String, bitmap: Bitmap): String {
        val file = File(outputImageFolderPath, "$fileName.jpg")
        return if (bitmap.saveToFile(file)) file.absolutePath else ""
    }
}
