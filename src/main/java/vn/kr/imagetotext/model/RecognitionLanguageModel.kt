/*
 * Lists the five script families that text recognition can use.
 */
package vn.kr.imagetotext.model

enum class RecognitionLanguageModel {
    LATIN,
    KOREAN,
    CHINESE,
    DEVANAGARI,
    JAPANESE
}
