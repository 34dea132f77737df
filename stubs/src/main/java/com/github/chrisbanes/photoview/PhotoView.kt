// Stand-in for com.github.chrisbanes.photoview.PhotoView, which no registry here serves: an image
// view that zooms with two fingers (1x to 4x), pans while zoomed and goes back to its scale type
// on a double tap or a new image.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val zoomMatrix = Matrix()
    private var zoom = 1f
    private var baseScaleType: ScaleType? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (zoom * detector.scaleFactor).coerceIn(1f, 4f) / zoom
            startZoom()
            zoom *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = zoomMatrix
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Panning here moves the image with no limit, while the library's PhotoView keeps the
        // image's edges inside the view.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            imageMatrix = zoomMatrix
            return true
        }

        // A double tap here only goes back to the unzoomed scale type; the library's PhotoView
        // steps up through its medium and maximum scales first.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    private fun startZoom() {
        if (baseScaleType != null) return
        baseScaleType = scaleType
        zoomMatrix.set(imageMatrix)
        scaleType = ScaleType.MATRIX
    }

    private fun resetZoom() {
        zoom = 1f
        baseScaleType?.let { scaleType = it }
        baseScaleType = null
    }

    override fun setImageDrawable(drawable: Drawable?) {
        resetZoom()
        super.setImageDrawable(drawable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
