/*
 * Function interfaces called like plain functions through invoke, taking none, one or two
 * arguments.
 */
package vn.kr.rington.common.listener

fun interface Fun1Callback<T> {
    operator fun invoke(data: T)
}

fun interface Fun2Callback<A, B> {
    operator fun invoke(first: A, second: B)
}

fun interface VoidCallback {
    operator fun invoke()
}
