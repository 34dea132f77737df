@file:JvmName("StateFrameLayoutKt")

package vn.kr.imagetotext.widget.view

import vn.kr.imagetotext.widget.view.StateLayout.State.*

fun StateFrameLayout.isLoading(): Boolean {
    // Reads the state field, which is set at the start of each show call, not when views finish
    // drawing.
    return this.currentState == LOADING
}

/**
 * CONTENT is the initial state, so this is true before any show call.
 */
fun StateFrameLayout.isContent(): Boolean {
    return this.currentState == CONTENT
}

fun StateFrameLayout.isEmpty(): Boolean {
    return this.currentState == EMPTY
}

fun StateFrameLayout.isError(): Boolean {
    return this.currentState == ERROR
}
