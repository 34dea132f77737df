/*
 * Resizes bitmaps while keeping their aspect ratio, either to a fixed width, to a fixed height, or
 * to fit a device size chosen by its orientation.
 */
package vn.kr.imagetotext.utils

import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Bitmap utility class for scaling bitmap.
 */
object BitmapScaler {

  fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
    // The height follows the same ratio and is truncated; for example, 1000x500 scaled to width
    // 200 gives factor 0.2 and a 200x100 bitmap.
    val factor = width / b.width.toFloat()
    return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
  }

  fun scaleToFitHeight(b: Bitmap, height: Int): Bitmap {
    val factor = height / b.height.toFloat()
    return Bitmap.createScaledBitmap(b, (b.width * factor).toInt(), height, true)
  }

  fun resizeBitmap(bitmap: Bitmap, deviceWidth: Int, deviceHeight: Int): Bitmap {
    var b = bitmap
    // Zero or negative device sizes return the input bitmap unchanged.
    if (deviceWidth > 0 && deviceHeight > 0) {
      val targetAspectRatio = b.width.toFloat() / b.height.toFloat()
      var imageViewWidth = deviceWidth.toFloat()
      var imageViewHeight = deviceHeight.toFloat()
      val retainedWidth: Int
      val retainedHeight: Int
      // A landscape target keeps the device height, while a portrait or square one keeps the
      // device width; for example, 400x300 into 1080x1920 gives 1080x810.
      if (imageViewWidth / imageViewHeight > 1) {
        retainedWidth = (imageViewHeight * targetAspectRatio).roundToInt()
        retainedHeight = deviceHeight
      } else {
        retainedWidth = deviceWidth
        retainedHeight = (imageViewWidth / targetAspectRatio).roundToInt()
      }
      b = Bitmap.createScaledBitmap(b, retainedWidth, retainedHeight, false)
    }
    return b
  }
}
