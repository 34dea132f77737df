/*
 * Builds a one-section popup menu with the material popup menu DSL and shows it at an anchor view.
 * Picking an entry passes the matching action type to the caller's listener, so the caller decides
 * what each action does.
 */
package vn.kr.imagetotext.widget.view

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu

/**
 * Shows a dark popup menu anchored to the given view with open, rename, share and delete actions, each
 * reporting its SavedActionType to the listener.
 */
fun showPopupActionItemHistory(anchorView: View, listener: (SavedActionType) -> Unit) {
    // The anchor's context loads the labels and colors, and the menu is shown with it.
    val context = anchorView.context
    val popupMenu = popupMenu {
        // Dark custom style, with the dropdown aligned to the anchor's end edge.
        style = vn.kr.imagetotext.R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.END
        section {
            item {
                label = context.getString(vn.kr.imagetotext.R.string.txt_open_file)
                // All four labels use the common black color, whatever the dark style sets.
                labelColor = ContextCompat.getColor(context, vn.kr.rington.common.R.color.black)
                callback =  { listener.invoke(SavedActionType.OPEN_FILE) }
            }
            item {
                label = context.getString(vn.kr.imagetotext.R.string.txt_edit_name)
                labelColor = ContextCompat.getColor(context, vn.kr.rington.common.R.color.black)
                callback =  { listener.invoke(SavedActionType.EDIT_NAME) }
            }
            item {
                label = context.getString(vn.kr.imagetotext.R.string.txt_share_file)
                labelColor =
                    ContextCompat.getColor(context, vn.kr.rington.common.R.color.black)
                callback =  { listener.invoke(SavedActionType.SHARE_FILE) }
            }
            item {
                label = context.getString(vn.kr.imagetotext.R.string.txt_delete_file)
                labelColor =
                    ContextCompat.getColor(context, vn.kr.rington.common.R.color.black)
                callback =  { listener.invoke(SavedActionType.DELETE_FILE) }
            }
        }
    }
    // The menu is built again on every call and shown at once, and the function keeps no reference
    // to it.
    popupMenu.show(anchorView.context, anchorView)
}
