@file:JvmName("SuperModePageAdapterKt")

package vn.kr.imagetotext.ui.first_open_screen

import vn.kr.imagetotext.R
import vn.kr.imagetotext.model.ModeData2025

/**
 * Order matters: night, light and auto tutorial pages come first, and the select page is last.
 * Three Next presses reach it. Each call builds a new list.
 */
fun dataModes(): List<ModeData2025> {
    // SuperModeSelectFragment reads only text1 and text2 from its entry, so it never uses that
    // entry's imageRef.
    val data = listOf<ModeData2025>(
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            imageRef = R.drawable.night_mode,
            isDarkMode = true,
            forceDark = true,
            modeType = TutorialMode.TUTORIAL,
            text = "Night mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            imageRef = R.drawable.light_mode,
            isDarkMode = false,
            forceDark = false,
            modeType = TutorialMode.TUTORIAL,
            text = "Light mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            imageRef = R.drawable.auto_mode,
            isDarkMode = false,
            forceDark = false,
            modeType = TutorialMode.TUTORIAL,
            text = "Auto mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Choose a background color you like",
            imageRef = 0,
            isDarkMode = false,
            forceDark = false,
            modeType = TutorialMode.SETTING,
            text = "Select mode"
        ),
    )

    return data
}
