/*
 * Lists two fixed modes, tutorial and setting, as enum constants.
 */
package vn.kr.imagetotext.ui.first_open_screen

enum class TutorialMode {
    TUTORIAL,
    SETTING
}
