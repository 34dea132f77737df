/*
 * Shortcuts that run code on the main looper, immediately or after a delay, plus defaults that
 * turn null into false or 0.
 */
package vn.kr.rington.common.extension

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * No handler reference is kept, so callers cannot cancel the posted action.
 */
fun Activity.postDelay(duration: Long = 500, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, duration)
}

fun Fragment.postDelay(duration: Long = 500, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, duration)
}

fun Activity.post(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post { action() }
}

fun Boolean?.orDefault() = this ?: false

/** Treats null as 0. */
fun Int?.orDefault() = this ?: 0
