package vn.kr.imagetotext.ui.translate

import java.util.Locale

/**
 * Equality uses only the code, but ordering uses the locale display name, so two distinct codes
 * with the same name compare as 0.
 */
data class LanguageTranslate(val code: String) : Comparable<LanguageTranslate> {

    //The display name for the user interface. For example, "English"
    val displayName: String
        get() = Locale(code).displayName

    override fun toString(): String {
        //The string representation for autocompletion input.
        return "$code - $displayName"
    }

    override fun compareTo(other: LanguageTranslate): Int {
        //Used to sort the list alphabetically
        return displayName.compareTo(other.displayName)
    }
}
