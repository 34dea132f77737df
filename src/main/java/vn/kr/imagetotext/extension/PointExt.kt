/*
 * Measures the Euclidean distance between OpenCV points and converts Android PointF values into
 * OpenCV points.
 */
package vn.kr.imagetotext.extension

import android.graphics.PointF
import org.opencv.core.Point
import kotlin.math.hypot

/** Straight-line distance between two points. */
fun Point.distance(other: Point): Double = hypot(x - other.x, y - other.y)

fun PointF.toOpenCVPoint(): Point = Point(x.toDouble(), y.toDouble())
