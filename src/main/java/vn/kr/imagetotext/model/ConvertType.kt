/*
 * Conversion modes, each with a fixed integer code in rawValue; NONE uses -1.
 */
package vn.kr.imagetotext.model

enum class ConvertType(val rawValue: Int) {
    TYPED_TO_TEXT(0),
    HANDWRITTEN_TO_TEXT(1),
    NONE(-1)
}
