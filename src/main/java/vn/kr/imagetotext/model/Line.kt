/*
 * A segment between two points that keeps the PointF objects it was given, not copies.
 */
package vn.kr.imagetotext.model

import android.graphics.PointF

class Line(fromPoint: PointF, toPoint: PointF) {
    val from: PointF = fromPoint
    val to: PointF = toPoint
}
