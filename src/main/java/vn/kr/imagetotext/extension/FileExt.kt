/*
 * Collects file helpers for uploads, cache copies, shareable URIs and history listing. The upload
 * body streams a file to OkHttp and posts progress to the main thread. Content URIs are copied
 * into the cache so callers get a plain path. getUriForFile builds a FileProvider URI under the
 * authority from Context.authority and falls back step by step to file URIs. A folder's direct
 * children are turned into image-to-PDF history entries sorted newest first.
 */
package vn.kr.imagetotext.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.rington.common.extension.orDefault

private val separator = File.separator

/**
 * Each writeTo call reopens the file and counts progress from zero, so the reported fraction
 * starts over whenever the body is written again.
 */
fun File.asRequestBodyWithProgress(
    contentType: MediaType? = null, progressCallback: ((progress: Float) -> Unit)?
): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType
        /**
         * The length is read from disk at each call, so a file that changes between this call and
         * writeTo makes the progress fraction drift past or short of 1.0.
         */
        override fun contentLength(): Long = length()
        override fun writeTo(sink: BufferedSink) {
            val length = contentLength()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var uploaded = 0L
            var readLength: Int
            val handler = Handler(Looper.getMainLooper())
            FileInputStream(this@asRequestBodyWithProgress).use {
                readLength = it.read(buffer)
                // For an empty file the first read returns -1, so the loop body, and with it the
                // division by a zero length, never runs.
                while (readLength != -1) {
                    progressCallback?.let { progress ->
                        uploaded += readLength
                        // Bytes are counted before they reach the sink; for example, 4096 bytes
                        // read of a 16384-byte file gives 0.25.
                        val progressFloat = (uploaded.toDouble() / length).toFloat()
                        // The callback runs later on the main looper, so some posts may arrive
                        // after writeTo has already returned.
                        handler.post { progress(progressFloat) }
                    }
                    sink.write(buffer, 0, readLength)
                    readLength = it.read(buffer)
                }
            }

        }
    }
}

/**
 * Copies the file into the cache "compressor" folder, overwriting an existing copy.
 */
fun copyToCache(context: Context, imageFile: File): File {
    // cachePath ends with the separator, so the name is appended directly; copyTo creates the
    // missing compressor folder and replaces any earlier copy of the same name.
    val cachedFile = File(cachePath(context) + imageFile.name)
    imageFile.copyTo(cachedFile, true)
    return cachedFile
}


/**
 * Path of the "compressor" folder inside the app cache directory.
 */
private fun cachePath(context: Context): String =
    "${context.cacheDir.path}${separator}compressor${separator}"

/**
 * File URIs return their own path, and the !! throws if that path is null; every other scheme is
 * copied into the cache and the copy's path is returned.
 */
fun getFilePathFromUri(context: Context, uri: Uri, uniqueName: Boolean): String {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        return uri.path!!
    }

    return getFileFromContentUri(context, uri, uniqueName).path
}

private fun getFileFromContentUri(context: Context, contentUri: Uri, uniqueName: Boolean): File {
    // With no known extension the name ends in a bare dot.
    val fileExtension = getFileExtension(context, contentUri) ?: ""
    val timeStamp = SimpleDateFormat(
        "yyyyMMdd_HHmmss", Locale.getDefault()
    ).format(Date())
    // Without uniqueName every call of the same type reuses "temp_file_." plus the extension and
    // overwrites the last copy; with it, two calls in the same second still share a name.
    val fileName = "temp_file_${if (uniqueName) timeStamp else ""}.${fileExtension}"
    // createNewFile leaves an existing file in place; opening the output stream below truncates
    // it.
    val tempFile = File(context.cacheDir, fileName).apply { createNewFile() }
    // Failures are only printed, so the caller may still get an empty or partly written file.
    try {
        tempFile.outputStream().use { fileOut ->
            context.contentResolver.openInputStream(contentUri)?.use { inputStream ->
                copy(inputStream, fileOut)
            }
            fileOut.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return tempFile
}

private fun getFileExtension(context: Context, uri: Uri): String? {
    // Content URIs use the resolver's MIME type; all other schemes take the extension from the
    // path text.
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        uri.path?.let { path ->
            MimeTypeMap.getFileExtensionFromUrl(
                Uri.fromFile(File(path)).toString()
            )
        }
    }
}

private fun copy(source: InputStream, target: OutputStream) {
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    var length: Int
    // Copying stops when read returns 0 or -1.
    while (source.read(buf).also { length = it } > 0) {
        target.write(buf, 0, length)
    }
}

/**
 * Tries the original file through the FileProvider, then a copy in CROP_LIB_CACHE, then a
 * hand-built content URI. The outer catch is reached only if that last step or the closing of the
 * streams throws.
 */
fun getUriForFile(context: Context, file: File): Uri {
    val authority = context.authority()
    return try {
        Log.i("AIC", "Try get URI for scope storage - content://")
        FileProvider.getUriForFile(context, authority, file)
    } catch (e: Exception) {
        try {
            Log.e("AIC", e.message.toString())
            Log.w(
                "AIC",
                "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
            )
            val cacheFolder = File(context.cacheDir, "CROP_LIB_CACHE").apply { mkdirs() }
            val cacheFile = File(cacheFolder, file.name)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            return try {
                inputStream = FileInputStream(file)
                outputStream = FileOutputStream(cacheFile)
                inputStream.copyTo(outputStream)
                Log.i(
                    "AIC",
                    "Completed Android N+ file copy. Attempting to return the cached file"
                )
                FileProvider.getUriForFile(context, authority, cacheFile)
            } catch (e: Exception) {
                Log.e("AIC", e.message.toString())
                Log.i("AIC", "Trying to provide URI manually")
                // The URI names file.name under the my_images path of the authority; this step
                // creates the folder but writes no file into it.
                val uriPrefix = "content://$authority/files/my_images/";
                val newDirPath: Path = Paths.get(context.filesDir.path, "my_images")
                Files.createDirectories(newDirPath)
                return Uri.parse(uriPrefix + file.name)
            } finally {
                // These closes run after both the normal return and the manual-URI return.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e1: Exception) {
            Log.e("AIC", e1.message.toString())
            // Below Android Q, this falls back to a file URI for a copy in the external cache
            // directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                context.externalCacheDir?.let {
                    try {
                        Log.i(
                            "AIC",
                            "Use External storage, do not work for OS ${Build.VERSION_CODES.Q} and above"
                        )
                        val path = it.path
                        // If externalCacheDir is null or this copy throws, control falls through
                        // to the plain file URI of the original.
                        return Uri.fromFile(
                            file.copyTo(
                                File(path, file.name), true
                            )
                        )
                    } catch (e2: Exception) {
                        Log.e("AIC", e2.message.toString())
                    }
                }
            }
            Log.i("AIC", "Try get URI using file://")
            Uri.fromFile(file)
        }
    }
}

/**
 * FileProvider lookups above only succeed if a provider is declared under exactly this authority.
 */
fun Context.authority(): String = this.packageName + ".cropper.fileprovider"

/**
 * The directory is created on demand, but the returned file is only named, not created; names
 * differ by millisecond.
 */
fun Context.getDestinationFileCrop(): File {
    val outputDirectory = File(filesDir, "Upload_Image")
    if (!outputDirectory.exists()) {
        outputDirectory.mkdirs()
    }
    return File(outputDirectory.absolutePath, "scan_${System.currentTimeMillis()}.jpg")
}


/**
 * Only direct children are listed; a missing path or a non-directory gives an empty list.
 */
fun getHistoriesPDF(path: String): List<HistoryEntity> {
    val file = File(path)
    val histories = mutableListOf<HistoryEntity>()
    if (file.exists() && file.isDirectory) {
        val files = file.listFiles() ?: arrayOf()
        files.map {
            // For a subfolder the size is its number of entries, not bytes.
            val size = if (!it.isDirectory) {
                it.length()
            } else {
                it.listFiles()?.size.orDefault().toLong()
            }
            // Hidden entries become HistoryEntity.EMPTY and are dropped by the path filter below
            // only if that placeholder's path is empty.
            return@map if (!it.isHidden) {
                HistoryEntity.DEFAULT.copy(
                    path = it.path,
                    fileName = it.name,
                    size = size,
                    date = it.lastModified() / 1000,
                    type = HistoryType.IMAGE_TO_PDF.rawValue
                )
            } else {
                HistoryEntity.EMPTY
            }
        }.let { histories.addAll(it.filter { it.path.isNotEmpty() }) }
    }

    // Newest first; entries with equal dates keep their listing order, since the sort is stable.
    histories.sortWith { o1, o2 -> o2.date.compareTo(o1.date) }

    return histories
}
