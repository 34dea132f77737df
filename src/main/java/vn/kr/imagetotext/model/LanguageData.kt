/*
 * One language choice: a drawable icon id, a display text and a separate value string.
 */
package vn.kr.imagetotext.model

data class LanguageData(
    val icon: Int,
    val text: String,
    val value: String,
)
