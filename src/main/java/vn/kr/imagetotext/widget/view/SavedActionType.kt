package vn.kr.imagetotext.widget.view

/**
 * EDIT_NAME is never emitted by the history popup menu, which only offers open, share and delete.
 */
enum class SavedActionType {
    OPEN_FILE, EDIT_NAME, SHARE_FILE, DELETE_FILE
}
