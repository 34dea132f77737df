package vn.kr.rington.common.extension

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the media scanner to pick up the file at [path] (or its removal); [onCompleted] runs once
 * the scan is done, on the scanner's thread.
 */
fun Context.rescanPath(path: String, onCompleted: (() -> Unit)? = null) {
    MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null) { _, _ -> onCompleted?.invoke() }
}

/** Like rescanPath for many paths; [onCompleted] runs after the last one. */
fun Context.rescanPaths(paths: List<String>, onCompleted: (() -> Unit)? = null) {
    // With no paths the scanner never calls back, so completion is called here.
    if (paths.isEmpty()) {
        onCompleted?.invoke()
        return
    }
    // Counted atomically because each path's callback may run on the scanner's thread.
    val left = AtomicInteger(paths.size)
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (left.decrementAndGet() == 0) onCompleted?.invoke()
    }
}

/** An existing, readable, non-empty file. */
fun File.checkFileOK(): Boolean = exists() && isFile && canRead() && length() > 0

/** The folder that holds the OCR language data, `<lang>.traineddata`. */
fun getLanguageDataDirectory(context: Context): File = File(context.filesDir, "tessdata")

/** A timestamp for file names, e.g. 20240131_235959. */
fun formatDateTime(time: Long): String =
    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(time))

/**
 * A date to show beside a file, e.g. 31/01/2024. MediaStore gives seconds and File.lastModified
 * milliseconds: a value below 100,000,000,000 (before 1973 in milliseconds) is taken as seconds.
 */
fun formatFileDate(date: Long): String {
    // For example, 1706745599 seconds becomes 1706745599000 milliseconds.
    val millis = if (date < 100_000_000_000L) date * 1000 else date
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(millis))
}

/** Images the scanner and the cropper can read. */
fun listMimeTypeImage(): Array<String> =
    arrayOf("image/jpeg", "image/jpg", "image/png", "image/webp", "image/bmp")

fun listMimeTypePdf(): Array<String> = arrayOf("application/pdf")

fun listMimeTypeWord(): Array<String> = arrayOf(
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
)

fun listMimeTypeExcel(): Array<String> = arrayOf(
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
)

fun listMimeTypePPT(): Array<String> = arrayOf(
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
)

fun listMimeTypeTxt(): Array<String> = arrayOf("text/plain")

fun listMimeTypeHtml(): Array<String> = arrayOf("text/html")

/** Every document type above. */
fun listMimeTypeDocument(): Array<String> =
    listMimeTypePdf() + listMimeTypeWord() + listMimeTypeExcel() + listMimeTypePPT() + listMimeTypeTxt() + listMimeTypeHtml()

/**
 * Null reads as 0.
 */
fun Long?.orEmpty(): Long = this ?: 0L
