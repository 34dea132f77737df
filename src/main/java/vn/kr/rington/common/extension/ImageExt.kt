package vn.kr.rington.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.LruCache
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.exifinterface.media.ExifInterface
import com.shockwave.pdfium.PdfiumCore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.WeakHashMap
import timber.log.Timber

/** Decoded bitmaps by source and size, an eighth of the heap at most. */
private val bitmapCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
    // Sizes in KB to match the limit, e.g. a 256 MB heap gives 32768 KB.
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}

/** The pending load of each view, so a recycled row never shows the image of an older bind. */
private val pendingLoads = WeakHashMap<ImageView, Disposable>()

/**
 * Decodes off the main thread at about the view's size, then hands the bitmap to [show] on the
 * main thread. A source that cannot be decoded leaves the view empty.
 */
private fun ImageView.loadInto(key: String, decode: (Context, Int) -> Bitmap?, show: ImageView.(Bitmap) -> Unit) {
    // Cancels the load of an earlier bind so it cannot overwrite this one.
    pendingLoads.remove(this)?.dispose()
    // Before layout the view measures 0, so the screen width is used.
    val target = maxOf(width, height).takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
    // The size is in the key, so one source shown at two sizes is cached twice.
    val cacheKey = "$key@$target"
    bitmapCache.get(cacheKey)?.let { show(it); return }
    // Clears what a recycled view showed until the new bitmap arrives.
    setImageDrawable(null)
    val appContext = context.applicationContext
    pendingLoads[this] = Maybe.fromCallable<Bitmap> { decode(appContext, target) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            bitmapCache.put(cacheKey, it)
            show(it)
        }, { Timber.e(it) })
}

private fun ImageView.rounded(bitmap: Bitmap, radiusPx: Float): Drawable =
    RoundedBitmapDrawableFactory.create(resources, bitmap).apply { cornerRadius = radiusPx }

private fun sampleSize(outWidth: Int, outHeight: Int, target: Int): Int {
    var sample = 1
    // Powers of two only; e.g. 4000×3000 at target 1080 gives 2, a 2000×1500 bitmap, as 4 would
    // fall below the target.
    while (outWidth / (sample * 2) >= target && outHeight / (sample * 2) >= target) sample *= 2
    return sample
}

/**
 * Reads an image file (or a content:// uri) scaled down near [target] pixels and turned upright by
 * its EXIF orientation.
 */
private fun decodeImage(context: Context, path: String, target: Int): Bitmap? {
    val isContent = path.startsWith("content://")
    // Each read consumes its stream, so a fresh one is opened for bounds, pixels and EXIF.
    val open = { if (isContent) context.contentResolver.openInputStream(Uri.parse(path)) else File(path).inputStream() }
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    (open() ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
    // A source that is not an image leaves both sizes unset.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, target) }
    val bitmap = open()?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
    val degrees = open()?.use { ExifInterface(it).rotationDegrees } ?: 0
    if (degrees == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    // The filtered rotation makes a new bitmap; the unrotated one is left to the collector.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun ImageView.loadImage(path: String) {
    loadInto(path, { context, target -> decodeImage(context, path, target) }) { setImageBitmap(it) }
}

fun ImageView.loadImage(@DrawableRes resId: Int) {
    // Cancels a pending file load so it cannot replace this resource.
    pendingLoads.remove(this)?.dispose()
    setImageResource(resId)
}

/** Shows the image with its corners rounded by the given dimension. */
fun ImageView.loadUrl(path: String, @DimenRes radiusRes: Int) {
    val radius = resources.getDimension(radiusRes)
    loadInto(path, { context, target -> decodeImage(context, path, target) }) { setImageDrawable(rounded(it, radius)) }
}

/** Like loadUrl, with the radius already in pixels. */
fun ImageView.loadRoundImage(path: String, radiusPx: Int) {
    loadInto(path, { context, target -> decodeImage(context, path, target) }) {
        setImageDrawable(rounded(it, radiusPx.toFloat()))
    }
}

/** Shows the whole image inside the view, rounded by the given dimension. */
fun ImageView.loadCenterImage(path: String, @DimenRes radiusRes: Int) {
    scaleType = ImageView.ScaleType.FIT_CENTER
    loadUrl(path, radiusRes)
}

/** Shows an image sent as Base64 text, such as a line cut out by the handwriting scan. */
fun ImageView.loadDataDecode(data: String) {
    // The key uses length and hash to avoid holding the whole text.
    loadInto("base64:${data.length}:${data.hashCode()}", { _, target ->
        val bytes = Base64.decode(data, Base64.DEFAULT)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, target) }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }) { setImageBitmap(it) }
}

/** Shows the first page of the PDF at this path, on white. */
fun ImageView.loadThumbnailPdf(path: String) {
    // The key has no page size; the rendered width is the target.
    loadInto("pdf:$path", { context, target ->
        ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
            val core = PdfiumCore(context)
            val document = core.newDocument(fd)
            try {
                core.openPage(document, 0)
                val pageWidth = core.getPageWidthPoint(document, 0)
                val pageHeight = core.getPageHeightPoint(document, 0)
                val width = target
                // Keeps the page's shape, e.g. a 612×792 page at 1080 wide is 1397 high.
                val height = (pageHeight.toFloat() * width / pageWidth).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    // Pdfium leaves unpainted areas transparent, so the page is put on white
                    // first.
                    it.eraseColor(Color.WHITE)
                    core.renderPageBitmap(document, it, 0, 0, 0, width, height)
                }
            } finally {
                // The document is closed even when opening or rendering a page fails.
                core.closeDocument(document)
            }
        }
    }) { setImageBitmap(it) }
}

/** Writes the bitmap into the file as a JPEG; false when it could not be written. */
fun Bitmap.saveToFile(file: File): Boolean = try {
    // Creates missing folders so the stream can be opened.
    file.parentFile?.mkdirs()
    // compress returns false when encoding fails, and that becomes the result.
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 95, it) }
} catch (e: Exception) {
    Timber.e(e)
    false
}

/** The bitmap as JPEG bytes in Base64 text. */
fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    // Full quality, so the text is larger than saveToFile's output.
    compress(Bitmap.CompressFormat.JPEG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
