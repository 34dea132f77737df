/*
 * Holds one language entry and an en-US default looked up by code.
 */
package vn.kr.imagetotext.extension

data class SupportLanguage(val name: String, val code: String, var saveAt: Long) {
    companion object {
        val EMPTY_US = getSupportLanguageList().first { it.code == "en-US" }
    }
}
