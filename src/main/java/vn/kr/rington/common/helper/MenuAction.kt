/*
 * Four menu actions: rename, delete, share and trim.
 */
package vn.kr.rington.common.helper

enum class MenuAction {
    EDIT_NAME,
    DELETE,
    SHARE_FILE,
    TRIM
}
