package vn.kr.rington.common.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs the action on a click, ignoring further clicks for 600 ms so a double tap does not open a
 * screen or a dialog twice. The returned Disposable removes the listener.
 */
fun View.click(action: () -> Unit): Disposable =
    clicks().throttleFirst(600, TimeUnit.MILLISECONDS).subscribe { action() }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Changes only the margins that are given; the others keep their value.
 */
fun View.updateMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // The view's layout params must be MarginLayoutParams, or this cast fails.
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        updateMarginsRelative(
            start ?: marginStart,
            top ?: topMargin,
            end ?: marginEnd,
            bottom ?: bottomMargin
        )
    }
}

/**
 * A touch on this view or on any of its descendants that is not an input field hides the keyboard
 * and clears the focus of the field that had it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouchOutside() {
    // Fields are skipped so tapping one keeps its keyboard.
    if (this !is EditText) {
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val focused = view.rootView.findFocus()
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                focused?.clearFocus()
            }
            // Returning false leaves the touch to the view's own handling, so clicks still work.
            false
        }
    }
    if (this is ViewGroup) {
        // Only children present now are covered; views added later need another call.
        for (i in 0 until childCount) getChildAt(i).setHideKeyboardOnTouchOutside()
    }
}

fun TextView.setOneTimePurchase(price: String) {
    text = "$price / one-time purchase"
}

/**
 * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
 */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPx")
fun toPx(dp: Float): Int = dp.toPx()

/**
 * Brings an angle into 0..359, so 360 becomes 0 and -90 becomes 270.
 */
fun Int.toDegrees(): Int = ((this % 360) + 360) % 360
