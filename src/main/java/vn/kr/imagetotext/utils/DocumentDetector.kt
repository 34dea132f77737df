/*
 * Finds a document's four corners by shrinking the bitmap to 500 pixels high, converting it to Luv
 * and searching each channel separately for a large convex quadrilateral. The largest
 * quadrilateral across channels wins, and its corners are scaled back to input pixels and ordered
 * top-left, top-right, bottom-left, bottom-right. The two public methods differ only in returning
 * OpenCV Point or Android PointF, and both return null when no channel yields a quadrilateral.
 */
package vn.kr.imagetotext.utils

import android.graphics.Bitmap
import android.graphics.PointF
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object DocumentDetector {

  fun findDocumentCorners(image: Bitmap): List<Point>? {
    val mat = Mat()
    Utils.bitmapToMat(image, mat)
    val img = Mat()
    // The width keeps the aspect ratio, so the single factor height/500 maps points back on both
    // axes; for example, a 1000x2000 image becomes 250x500 and (100, 200) maps to (400, 800).
    val newSize = Size((image.width * 500.0) / image.height, 500.0)
    Imgproc.resize(mat, img, newSize)
    Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2Luv)

    val listMat: MutableList<Mat> = ArrayList()
    Core.split(img, listMat)

    val listPoint: MutableList<MatOfPoint> = ArrayList()

    for (value in listMat) {
      val channelCorners = findCorners(value)
      if (channelCorners != null) {
        listPoint.add(channelCorners)
      }
    }
    val largestCorners = listPoint.maxByOrNull { Imgproc.contourArea(it) }

    // Sorting by y and then pairing separates the top edge from the bottom, and sorting each pair
    // by x puts left before right.
    return largestCorners?.toList()?.map {
      Point(it.x * image.height / 500.0, it.y * image.height / 500.0)
    }?.sortedBy { it.y }?.chunked(2)?.flatMap { it.sortedBy { it.x } }
  }

  fun findDocumentCornersAsPointF(image: Bitmap): List<PointF>? {
    val mat = Mat()
    Utils.bitmapToMat(image, mat)
    val img = Mat()
    val newSize = Size((image.width * 500.0) / image.height, 500.0)
    Imgproc.resize(mat, img, newSize)
    Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2Luv)

    val listMat: MutableList<Mat> = ArrayList()
    Core.split(img, listMat)

    val listPoint: MutableList<MatOfPoint> = ArrayList()

    for (value in listMat) {
      val channelCorners = findCorners(value)
      if (channelCorners != null) {
        listPoint.add(channelCorners)
      }
    }
    val largestCorners = listPoint.maxByOrNull { Imgproc.contourArea(it) }

    return largestCorners?.toList()?.map {
      PointF(((it.x * image.height / 500.0).toFloat()), (it.y * image.height / 500.0).toFloat())
    }?.sortedBy { it.y }?.chunked(2)?.flatMap { g ->
      g.sortedBy { it.x }
    }
  }

  /**
   * Returns the largest convex four-vertex polygon whose area exceeds 1000 in the 500-pixel-high
   * space, or null if there is none.
   */
  private fun findCorners(image: Mat): MatOfPoint? {
    val blur = Mat()
    // 1 kernel size has to be positive and odd
    Imgproc.GaussianBlur(image, blur, Size(5.0, 5.0), 0.0)
    // Otsu picks the threshold from the histogram, so the 0.0 passed is ignored and the output is
    // only 0 or 255.
    val threshold = Mat()
    /* 2 global Threshold*/
    Imgproc.threshold(blur, threshold, 0.0, 255.0, Imgproc.THRESH_OTSU)
    val cannyEdges = Mat()
    /*3 Canny algo */
    Imgproc.Canny(threshold, cannyEdges, 50.0, 200.0)
    // Closing with a 5x5 kernel bridges small gaps in the Canny edges so the page outline forms
    // one contour.
    val closedEdges = Mat()
    /*4 use Dilation and Erosion to join Edges*/
    Imgproc.morphologyEx(
      cannyEdges,
      closedEdges,
      Imgproc.MORPH_CLOSE,
      Mat.ones(Size(5.0, 5.0), CvType.CV_8U)
    )
    val contours: MutableList<MatOfPoint> = ArrayList()

    Imgproc.findContours(
        closedEdges,
        contours,
        Mat(),
        Imgproc.RETR_LIST,
        Imgproc.CHAIN_APPROX_SIMPLE
    )

    // approximate every contour as a polygon
    val approxCurve = ArrayList<MatOfPoint>()
    for (i in contours.indices) {
      // approximates a polygonal curve with the specified precision
      val approx: MatOfPoint2f = MatOfPoint2f()
      // The tolerance is 2% of the closed perimeter, so small wiggles collapse and a page outline
      // reduces to four vertices.
      Imgproc.approxPolyDP(
          MatOfPoint2f(*contours[i].toArray()),
          approx,
          0.02 * Imgproc.arcLength(MatOfPoint2f(*contours[i].toArray()), true),
          true
      )
      approxCurve.add(MatOfPoint(*approx.toArray()))
    }

    // Find maximum 4 sided contour
    return approxCurve.filter {
      // For this polygon, height() is its vertex count.
      it.height() == 4 && Imgproc.contourArea(it) > 1000 && Imgproc.isContourConvex(it)
    }.maxByOrNull { Imgproc.contourArea(it) }
  }
}
