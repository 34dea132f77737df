/*
 * Names the four corners of a Quad, clockwise from top left.
 */
package vn.kr.imagetotext.model

enum class QuadCorner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT;
}
