/*
 * Builds styled and clickable text by appending pieces to a SpannableStringBuilder. styleSpans
 * collects colour and size spans resolved from resources. withStyleSpan and withClickLinkSpan
 * append text and attach spans to exactly the appended range, returning the same builder so calls
 * chain. A link only shows a pressed state when its TextView uses LinkTouchMovementMethod, which
 * sets the span's pressed flag from touch events and fires the click itself when the finger lifts.
 */
package vn.kr.rington.common.extension.spannable

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** Collects the spans of one styled piece of text. */
class StyleSpansBuilder(private val context: Context) {
    /**
     * Filled in call order, and read only by styleSpans, so spans are attached in the order color
     * and size were called.
     */
    internal val spans = mutableListOf<Any>()

    fun color(@ColorRes colorRes: Int) {
        // The colour is resolved once, here, to an ARGB int; later theme changes do not reach this
        // span.
        spans += ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
    }

    fun size(@DimenRes sizeRes: Int) {
        // getDimensionPixelSize rounds to whole pixels, and the one-argument AbsoluteSizeSpan
        // takes them as pixels, not dip.
        spans += AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes))
    }
}

fun styleSpans(context: Context, block: StyleSpansBuilder.() -> Unit): List<Any> =
    StyleSpansBuilder(context).apply(block).spans

/** Appends [content] carrying every span in [spans]. */
fun SpannableStringBuilder.withStyleSpan(content: String, spans: List<Any>): SpannableStringBuilder {
    // The old length is the start of the new piece: a builder holding "Hi " (length 3) that
    // appends "there" gets spans over 3..8.
    val start = length
    append(content)
    // Setting a span object that is already on this builder moves it, so one list from styleSpans
    // can style only one piece of the same builder; EXCLUSIVE_EXCLUSIVE keeps text later typed at
    // either edge unstyled.
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

/** A link that is drawn lighter while the finger is on it (with LinkTouchMovementMethod). */
private class TouchableLinkSpan(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {
    /**
     * Changed only by LinkTouchMovementMethod and read at the next redraw, which is why that class
     * invalidates the widget after each change.
     */
    var isPressed = false

    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the RGB and replaces the alpha with 0x99 (153 of 255), even if the resource colour
        // had its own alpha.
        ds.color = if (isPressed) ColorUtils.setAlphaComponent(color, 0x99) else color
        ds.isUnderlineText = true
    }
}

/** Appends [content] as an underlined link in [colorRes] that calls [onClick]. */
fun SpannableStringBuilder.withClickLinkSpan(
    context: Context,
    @ColorRes colorRes: Int,
    content: String,
    onClick: () -> Unit
): SpannableStringBuilder {
    val start = length
    append(content)
    setSpan(TouchableLinkSpan(ContextCompat.getColor(context, colorRes), onClick), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Link movement that also shows which link is being pressed. */
class LinkTouchMovementMethod : LinkMovementMethod() {
    /**
     * The link under the finger since ACTION_DOWN; null when the touch began off any link or has
     * left it.
     */
    private var pressed: TouchableLinkSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside every link leaves this null; on a link, the selection highlights
                // the link's whole range.
                pressed = spanAt(widget, buffer, event)?.also {
                    it.isPressed = true
                    Selection.setSelection(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Leaving the link releases it for good, since only a down sets pressed; sliding
                // back on and lifting does not click.
                if (pressed != null && spanAt(widget, buffer, event) != pressed) release(buffer)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Taken before release clears the field, so the click below still has its span.
                val span = pressed
                release(buffer)
                widget.invalidate()
                // A cancel releases the link without clicking.
                if (span != null && event.action == MotionEvent.ACTION_UP) span.onClick(widget)
                // A lift that began on no link falls through to LinkMovementMethod's own handling.
                return span != null || super.onTouchEvent(widget, buffer, event)
            }
        }
        // Down, move and any other action are always consumed, so the view keeps receiving the
        // rest of the gesture.
        widget.invalidate()
        return true
    }

    private fun release(buffer: Spannable) {
        pressed?.isPressed = false
        pressed = null
        // Clears the highlight that ACTION_DOWN set.
        Selection.removeSelection(buffer)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): TouchableLinkSpan? {
        // Turns view coordinates into layout coordinates: a touch at x 50, with totalPaddingLeft
        // 16 and scrollX 0, becomes 34.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // Before the first layout pass no text is placed, so no link is found.
        val layout = widget.layout ?: return null
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A zero-length query also returns a span that starts or ends at this offset, so a touch
        // just past a link's last character can still match it.
        return buffer.getSpans(offset, offset, TouchableLinkSpan::class.java).firstOrNull()
    }
}
