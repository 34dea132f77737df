/*
 * Extension helpers that color a menu item's title through an HTML font tag, and that build popup
 * menus anchored to a view. Each menu item hands a fixed MenuAction to the caller's listener when
 * tapped. Both menus use the same custom style, drop down aligned to the anchor's end edge, and
 * are shown as soon as they are built.
 */
package vn.kr.rington.common.extension

import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import vn.kr.rington.common.R
import vn.kr.rington.common.helper.MenuAction
import java.util.Locale

fun MenuItem.setTitleColor(textColor: Int) {
    // For an opaque color such as 0xFF336699, the hex string is FF336699; dropping the first two
    // characters removes alpha and leaves 336699 for the font tag.
    val hexColor = Integer.toHexString(textColor).uppercase(Locale.ROOT).substring(2)
    // The current title is embedded as text inside the tag, so any markup it contains is parsed
    // too.
    title = ("<font color='#$hexColor'>$title</font>").parseAsHtml()
}

fun String.parseAsHtml(): Spanned {
    // The flags overload of Html.fromHtml exists from API level 24.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun View.showPopupMenuCompleted(listener: (MenuAction) -> Unit) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        section {
            item {
                label = context.getString(R.string.txt_menu_edit_name)
                labelColor = ContextCompat.getColor(context, R.color.colorTextMenu)
                // The listener runs only on a tap, not when the menu is built.
                callback = { listener(MenuAction.EDIT_NAME) }
            }
            item {
                label = context.getString(R.string.txt_menu_delete)
                labelColor = ContextCompat.getColor(context, R.color.colorTextMenu)
                callback = { listener(MenuAction.DELETE) }
            }
            item {
                label = context.getString(R.string.txt_share_file)
                labelColor = ContextCompat.getColor(context, R.color.colorTextMenu)
                callback = { listener(MenuAction.SHARE_FILE) }
            }
        }
    }

    // The view itself is the anchor the popup drops down from.
    menu.show(context, this)
}

fun View.showPopupMenuMerge(listener: (MenuAction) -> Unit) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        // Both colors are resolved once and reused by the item below.
        val textColor = ContextCompat.getColor(context, R.color.colorTextMenu)
        val colorIcon = ContextCompat.getColor(context, R.color.colorIconPrimary)
        section {
            item {
                label = context.getString(R.string.txt_menu_delete)
                labelColor = textColor
                icon = R.drawable.ic_menu_delete
                iconColor = colorIcon
                callback = { listener(MenuAction.DELETE) }

            }
        }
    }

    menu.show(context, this)
}
