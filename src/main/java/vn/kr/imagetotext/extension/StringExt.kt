/*
 * Turns an image file path into Base64 text, either from the raw file bytes or from the decoded
 * bitmap re-encoded as JPEG at quality 100.
 */
package vn.kr.imagetotext.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

fun String.toBase64(): String {
    return this.let {
        Base64.encodeToString(
            FileInputStream(it).use { stream ->
                stream.readBytes()
            }, Base64.DEFAULT
        )
    }
}

fun String.toJpegBase64(): String {
    return this.let { s: String? ->
        val bitmap = BitmapFactory.decodeFile(s)
        val baos = ByteArrayOutputStream()
        bitmap.compress(
            Bitmap.CompressFormat.JPEG, 100, baos
        )
        val byteArrayImage = baos.toByteArray()
        // Base64.DEFAULT wraps its output into lines.
        Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
    }
}
