/*
 * Sizes images for decoding and display. calculateInSampleSize picks a power-of-two subsampling
 * factor from dimensions filled in by a bounds-only decode. decodeSampledBitmapFromFile runs that
 * two-pass decode. getBoundsFromFile maps the raw size through a matrix built from the EXIF
 * orientation, so rotated images report swapped width and height.
 */
package vn.kr.imagetotext.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Example: for 4000x3000 and a 1000x1000 request, halves 2000x1500 pass and the factor becomes 2;
 * then 1000x750 fails, so 2 is returned. Negative outWidth or outHeight from a failed bounds
 * decode gives 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    return options.run {
        val (height: Int, width: Int) = run { outHeight to outWidth }

        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            // The largest power of two that keeps both sides at least the requested size.
            while (height / 2 / inSampleSize >= reqHeight && width / 2 / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        inSampleSize
    }

}

fun decodeSampledBitmapFromFile(
    imageFile: File,
    reqWidth: Int, reqHeight: Int
): Bitmap? {
    // The first pass fills only outWidth and outHeight and allocates no pixels.
    val options = BitmapFactory.Options().run {
        inJustDecodeBounds = true

        BitmapFactory.decodeFile(imageFile.absolutePath, this)

        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        // Without this reset the second decode would also return only bounds and a null bitmap.
        inJustDecodeBounds = false

        this
    }
    // Null when the file cannot be decoded.
    return BitmapFactory.decodeFile(imageFile.absolutePath, options)
}

fun getBoundsFromFile(path: String): Rect {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    BitmapFactory.decodeFile(path, options)

    val dstRect = RectF(0f, 0f, options.outWidth.toFloat(), options.outHeight.toFloat())
    val orientation = getExifOrientation(path)
    // Unreadable tags default to NORMAL, so the matrix is skipped only when the tag holds
    // UNDEFINED.
    if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
        val matrix = createExifMatrix(orientation)
        // Rotation is about the origin: 4000x3000 with ROTATE_90 maps to left -3000, top 0, right
        // 0, bottom 4000. Only the width and height of the result give the display size.
        matrix.mapRect(dstRect)
    }

    return Rect(
        dstRect.left.toInt(),
        dstRect.top.toInt(),
        dstRect.right.toInt(),
        dstRect.bottom.toInt()
    )
}

private fun getExifOrientation(path: String): Int {
    return try {
        ExifInterface(path).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } catch (e: IOException) {
        // Read failures are logged and treated as normal orientation.
        Timber.e(e)
        ExifInterface.ORIENTATION_NORMAL
    }

}

private fun createExifMatrix(orientation: Int): Matrix {
    val matrix = Matrix()
    val rotation = getExifRotation(orientation)

    val scaleX = getExifScaleX(orientation).toFloat()

    val noScale = 1f
    if (rotation != 0) {
        matrix.preRotate(rotation.toFloat())
    }
    if (scaleX != noScale) {
        // A scaleX of -1 mirrors the image on the x axis after the rotation.
        matrix.postScale(scaleX, 1f)
    }
    return matrix
}

private fun getExifRotation(orientation: Int): Int {

    // The transpose, transverse and vertical-flip orientations each share a rotation with a plain
    // rotation, and the mirror from getExifScaleX tells them apart.
    return when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> 0
        ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }
}


private fun getExifScaleX(orientation: Int): Int {

    return if (orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL
        || orientation == ExifInterface.ORIENTATION_TRANSVERSE
        || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL
        || orientation == ExifInterface.ORIENTATION_TRANSPOSE
    ) {
        -1
    } else {
        1
    }
}
