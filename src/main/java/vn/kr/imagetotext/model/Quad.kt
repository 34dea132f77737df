package vn.kr.imagetotext.model

/**
 * Lets callers treat a missing quad as Quad.EMPTY instead of checking for null.
 */
fun Quad?.orEmpty(): Quad {
    return this ?: Quad.EMPTY
}
