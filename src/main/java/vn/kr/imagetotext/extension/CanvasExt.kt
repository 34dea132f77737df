/*
 * Canvas drawing helpers. drawQuad strokes every edge of a Quad, then draws a circle at each
 * corner, so the corners are painted over the lines. drawCheck draws a fresh copy of a drawable
 * centered on a given point.
 */
package vn.kr.imagetotext.extension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import vn.kr.imagetotext.model.Quad

fun Canvas.drawQuad(quad: Quad, pointRadius: Float, paint: Paint, cornerPaint: Paint) {
    for (line in quad.edges) {
        this.drawLine(
            line.from.x,
            line.from.y,
            line.to.x,
            line.to.y,
            paint
        )
    }
    // Only the value of each corner entry is drawn; its key is ignored.
    for ((_, corner) in quad.corners) {
        this.drawCircle(
            corner.x,
            corner.y,
            pointRadius,
            cornerPaint
        )
    }
}

fun Canvas.drawCheck(buttonCenterX: Float, buttonCenterY: Float, drawable: Drawable) {
    // Drawing a new instance from constantState keeps setBounds off the caller's drawable. If
    // constantState is null, nothing is drawn.
    drawable
        .constantState
        ?.newDrawable()
        ?.mutate()
        ?.apply {
            // The bounds center the drawable at its intrinsic size: a 24x24 drawable at (100, 50)
            // gets bounds 88, 38 to 112, 62.
            setBounds(
                (buttonCenterX - drawable.intrinsicWidth / 2f).toInt(),
                (buttonCenterY - drawable.intrinsicHeight / 2f).toInt(),
                (buttonCenterX + drawable.intrinsicWidth / 2f).toInt(),
                (buttonCenterY + drawable.intrinsicHeight / 2f).toInt()
            )
        }
        ?.draw(this)
}
