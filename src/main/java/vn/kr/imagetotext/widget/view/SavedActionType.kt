package vn.kr.imagetotext.widget.view

/**
 * The actions of the history popup menu.
 */
enum class SavedActionType {
    OPEN_FILE, EDIT_NAME, SHARE_FILE, DELETE_FILE
}
