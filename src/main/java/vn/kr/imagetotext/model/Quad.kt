package vn.kr.imagetotext.model

import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import org.opencv.core.Point
import kotlin.math.hypot

/**
 * The four corners of a document in an image, clockwise from top left. Corners are mutable so the
 * crop view can drag them.
 */
class Quad(
    var topLeftCorner: PointF,
    var topRightCorner: PointF,
    var bottomRightCorner: PointF,
    var bottomLeftCorner: PointF
) : Parcelable {

    constructor(topLeft: Point, topRight: Point, bottomRight: Point, bottomLeft: Point) : this(
        topLeft.toPointF(), topRight.toPointF(), bottomRight.toPointF(), bottomLeft.toPointF()
    )

    val corners: Map<QuadCorner, PointF>
        get() = linkedMapOf(
            QuadCorner.TOP_LEFT to topLeftCorner,
            QuadCorner.TOP_RIGHT to topRightCorner,
            QuadCorner.BOTTOM_RIGHT to bottomRightCorner,
            QuadCorner.BOTTOM_LEFT to bottomLeftCorner
        )

    val edges: Iterable<Line>
        get() = listOf(
            Line(topLeftCorner, topRightCorner),
            Line(topRightCorner, bottomRightCorner),
            Line(bottomRightCorner, bottomLeftCorner),
            Line(bottomLeftCorner, topLeftCorner)
        )

    /** The corner nearest to [point], for picking the one a touch grabs. */
    fun getCornerClosestToPoint(point: PointF): QuadCorner =
        corners.minByOrNull { (_, corner) -> hypot(corner.x - point.x, corner.y - point.y) }!!.key

    fun moveCorner(corner: QuadCorner, dx: Float, dy: Float) {
        corners.getValue(corner).offset(dx, dy)
    }

    /** This quad, given in original image pixels, in the coordinates of a preview drawn in [bounds] at [ratio]. */
    fun mapOriginalToPreviewImageCoordinates(bounds: RectF, ratio: Float): Quad = map { x, y ->
        PointF(bounds.left + x / ratio, bounds.top + y / ratio)
    }

    /** The reverse of mapOriginalToPreviewImageCoordinates. */
    fun mapPreviewToOriginalImageCoordinates(bounds: RectF, ratio: Float): Quad = map { x, y ->
        PointF((x - bounds.left) * ratio, (y - bounds.top) * ratio)
    }

    private fun map(transform: (Float, Float) -> PointF): Quad = Quad(
        transform(topLeftCorner.x, topLeftCorner.y),
        transform(topRightCorner.x, topRightCorner.y),
        transform(bottomRightCorner.x, bottomRightCorner.y),
        transform(bottomLeftCorner.x, bottomLeftCorner.y)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (corner in corners.values) {
            dest.writeFloat(corner.x)
            dest.writeFloat(corner.y)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /** A new all-zero quad on each read, so no caller can move another's corners. */
        val EMPTY: Quad
            get() = Quad(PointF(), PointF(), PointF(), PointF())

        @JvmField
        val CREATOR: Parcelable.Creator<Quad> = object : Parcelable.Creator<Quad> {
            override fun createFromParcel(parcel: Parcel): Quad {
                val points = List(4) { PointF(parcel.readFloat(), parcel.readFloat()) }
                return Quad(points[0], points[1], points[2], points[3])
            }

            override fun newArray(size: Int): Array<Quad?> = arrayOfNulls(size)
        }
    }
}

private fun Point.toPointF() = PointF(x.toFloat(), y.toFloat())

/**
 * Lets callers treat a missing quad as Quad.EMPTY instead of checking for null.
 */
fun Quad?.orEmpty(): Quad {
    return this ?: Quad.EMPTY
}
