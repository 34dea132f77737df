/*
 * Builds a language picker: every language ML Kit's translator supports is wrapped once as a
 * LanguageTranslate, and showLanguageList shows them in a popup menu anchored to a view, handing
 * the tapped language to the caller's listener.
 */
package vn.kr.imagetotext.model

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.mlkit.nl.translate.TranslateLanguage
import vn.kr.imagetotext.ui.translate.LanguageTranslate
import vn.kr.rington.common.R

/**
 * Computed once when the file is initialized, so every popup shares the same list in the same
 * order.
 */
val availableLanguages: List<LanguageTranslate> = TranslateLanguage.getAllLanguages().map { LanguageTranslate(it) }
fun showLanguageList(anchorView: View, listener: (LanguageTranslate) -> Unit) {
    val color = ContextCompat.getColor(anchorView.context, R.color.colorTextMenu)
    return popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        section {
            availableLanguages.forEach { language ->
                item {
                    label = language.displayName
                    labelColor = color
                    callback = {
                        listener.invoke(language)
                    }
                }
            }
        }
    }.show(anchorView.context, anchorView)
}
