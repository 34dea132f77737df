/*
 * Creates JPEG files on disk for scanned pages and photos. createImageFile reserves an empty,
 * uniquely named file in the app's pictures folder. savePhoto writes a bitmap at full JPEG quality
 * into a given folder and asks the media scanner to index it. The two methods share no state.
 */
package vn.kr.imagetotext.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    @Throws(IOException::class)
    fun createImageFile(context: Context, pageNumber: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between prefix and suffix, so two calls in the
        // same second for the same page still get distinct files.
        return File.createTempFile(
            "DOCUMENT_SCAN_${pageNumber}_${timeStamp}",  // prefix
            ".jpg",         // suffix
            storageDir      // directory
        )
    }

    fun savePhoto(context: Context, imagesDir: String, bitmap: Bitmap): String {
        try {
            val folderFile = File(imagesDir)
            if (!folderFile.exists()) folderFile.mkdirs()
            // Names come from the millisecond clock, so two saves into the same folder in the same
            // millisecond write the same file.
            val fileName = "CMA_PIC_${System.currentTimeMillis()}.jpg"
            val file = File(imagesDir, fileName)
            val uri = Uri.fromFile(file)
            file.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
            return file.absolutePath
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        // Any failure is logged and turned into an empty string rather than thrown, so callers
        // must check for "".
        return ""
    }
}
