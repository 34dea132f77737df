/*
 * Keeps the quad in bitmap pixel coordinates. For drawing and hit-testing it maps corners into
 * view coordinates through the ImageView's imageMatrix, and while dragging it maps touches back
 * through the inverse. setImageBitmap records the bitmap size so the drawable's intrinsic size can
 * be converted to pixels. setCropper supplies the quad, and the setOnUpdateCorner listener gets
 * the new quad when a drag ends. A touch farther than touchRadius from every corner falls through
 * to the default ImageView handling.
 */
package vn.kr.imagetotext.widget.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot
import kotlin.math.min
import org.opencv.core.Point
import vn.kr.imagetotext.extension.drawQuad
import vn.kr.imagetotext.model.Quad
import vn.kr.imagetotext.model.QuadCorner

/**
 * Shows the photo fitted into the view, draws the document quad over it and lets the user drag
 * its corners. The quad is kept and reported in the photo's own pixel coordinates.
 */
class ImageCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Sizes are given in dp and converted to pixels. Example: at density 3, corners draw with a 30
     * px radius and a touch within 96 px grabs a corner.
     */
    private val density = resources.displayMetrics.density
    private val cornerRadius = 10 * density
    private val touchRadius = 32 * density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF2979FF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.FILL
    }

    private var quad: Quad? = null
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL, so it is non-null only during a drag.
     */
    private var touchCorner: QuadCorner? = null
    private var onUpdateCorner: ((Quad) -> Unit)? = null
    private var imageWidth = 0
    private var imageHeight = 0

    init {
        // Corner mapping goes through imageMatrix, which holds the fit for FIT_CENTER.
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnUpdateCorner(listener: (Quad) -> Unit) {
        onUpdateCorner = listener
    }

    /**
     * Turns the preview by whole degrees; a quarter turn shrinks it so the turned photo still fits.
     */
    fun setRotation(degrees: Int) {
        rotation = degrees.toFloat()
        // Example: a 1000×500 view turned 90° gets scale min(2, 0.5) = 0.5. Before layout, width
        // and height are 0, so the scale stays 1.
        val turned = degrees % 180 != 0
        val scale = if (turned && width > 0 && height > 0) {
            min(width.toFloat() / height, height.toFloat() / width)
        } else {
            1f
        }
        scaleX = scale
        scaleY = scale
    }

    fun setCropper(quad: Quad) {
        this.quad = quad
        invalidate()
    }

    /**
     * Sizes the preview to the photo fitted to the available width, at most containerHeight
     * tall; imageScanHeight is used while the width is not known yet.
     */
    fun setImagePreviewHeight(bitmap: Bitmap, imageScanHeight: Int, containerHeight: Int) {
        val availableWidth = (parent as? android.view.View)?.width?.takeIf { it > 0 } ?: width
        // Example: a 2000×3000 bitmap in a 1080-wide parent gives 3000·1080/2000 = 1620, which is
        // then capped at containerHeight. The product is taken as a Long so large bitmaps cannot
        // overflow Int.
        val fittedHeight = if (availableWidth > 0 && bitmap.width > 0) {
            (bitmap.height.toLong() * availableWidth / bitmap.width).toInt()
        } else {
            imageScanHeight
        }
        // No effect while the view has no layout params.
        layoutParams?.let {
            it.height = min(fittedHeight, containerHeight)
            layoutParams = it
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // Recorded before super, so the pixel scales are ready for the draw that follows. A null
        // bitmap sets both values to 0, and the scale helpers then fall back to 1.
        imageWidth = bm?.width ?: 0
        imageHeight = bm?.height ?: 0
        super.setImageBitmap(bm)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = quad ?: return
        if (drawable == null) return
        val viewQuad = Quad(
            imageToView(current.topLeftCorner),
            imageToView(current.topRightCorner),
            imageToView(current.bottomRightCorner),
            imageToView(current.bottomLeftCorner)
        )
        canvas.drawQuad(viewQuad, cornerRadius, linePaint, cornerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = quad ?: return super.onTouchEvent(event)
        if (drawable == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false when no corner is near lets other handlers take the gesture.
                // Claiming a corner stops the parent from intercepting the drag.
                touchCorner = nearestCorner(current, event.x, event.y) ?: return false
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val corner = touchCorner ?: return false
                // Each move replaces the whole quad, but the listener is called only when the drag
                // ends.
                quad = current.withCorner(corner, viewToImage(event.x, event.y))
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchCorner == null) return false
                touchCorner = null
                parent?.requestDisallowInterceptTouchEvent(false)
                // A CANCEL ends the drag without a click, but the current quad is still reported.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                quad?.let { onUpdateCorner?.invoke(it) }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun nearestCorner(quad: Quad, x: Float, y: Float): QuadCorner? {
        var nearest: QuadCorner? = null
        // Starts at touchRadius, so only corners within it qualify. Because the check is <=, a
        // later corner at equal distance wins.
        var best = touchRadius
        for ((corner, point) in cornersOf(quad)) {
            val onView = imageToView(point)
            val distance = hypot(onView.x - x.toDouble(), onView.y - y.toDouble()).toFloat()
            if (distance <= best) {
                best = distance
                nearest = corner
            }
        }
        return nearest
    }

    private fun cornersOf(quad: Quad): List<Pair<QuadCorner, PointF>> = listOf(
        QuadCorner.TOP_LEFT to quad.topLeftCorner,
        QuadCorner.TOP_RIGHT to quad.topRightCorner,
        QuadCorner.BOTTOM_RIGHT to quad.bottomRightCorner,
        QuadCorner.BOTTOM_LEFT to quad.bottomLeftCorner
    )

    private fun Quad.withCorner(corner: QuadCorner, to: Point): Quad {
        val points = cornersOf(this).map { (c, p) ->
            if (c == corner) to else Point(p.x.toDouble(), p.y.toDouble())
        }
        // Relies on cornersOf's order (top-left, top-right, bottom-right, bottom-left) matching
        // Quad's constructor order, as onDraw also does.
        return Quad(points[0], points[1], points[2], points[3])
    }

    /**
     * Photo pixels per drawable unit; the drawable may be density-scaled from the bitmap.
     */
    private fun pixelScaleX(): Float {
        val intrinsic = drawable?.intrinsicWidth ?: 0
        // Example: a 3000 px wide bitmap whose drawable reports an intrinsic width of 1000 gives
        // 3. With no bitmap or drawable, the scale is 1.
        return if (intrinsic > 0 && imageWidth > 0) imageWidth.toFloat() / intrinsic else 1f
    }

    private fun pixelScaleY(): Float {
        val intrinsic = drawable?.intrinsicHeight ?: 0
        return if (intrinsic > 0 && imageHeight > 0) imageHeight.toFloat() / intrinsic else 1f
    }

    private fun imageToView(point: PointF): Point {
        val pts = floatArrayOf(point.x / pixelScaleX(), point.y / pixelScaleY())
        imageMatrix.mapPoints(pts)
        // Padding is added because imageMatrix maps into the content area, which starts inside the
        // padding.
        return Point((pts[0] + paddingLeft).toDouble(), (pts[1] + paddingTop).toDouble())
    }

    private fun viewToImage(x: Float, y: Float): Point {
        val inverse = Matrix()
        // If imageMatrix cannot be inverted, inverse stays the identity created by Matrix().
        imageMatrix.invert(inverse)
        val pts = floatArrayOf(x - paddingLeft, y - paddingTop)
        inverse.mapPoints(pts)
        val maxX = (drawable?.intrinsicWidth ?: 0).toFloat()
        val maxY = (drawable?.intrinsicHeight ?: 0).toFloat()
        // Clamping to the drawable bounds keeps a dragged corner on the photo even when the finger
        // leaves it.
        val px = pts[0].coerceIn(0f, maxX) * pixelScaleX()
        val py = pts[1].coerceIn(0f, maxY) * pixelScaleY()
        return Point(px.toDouble(), py.toDouble())
    }
}
