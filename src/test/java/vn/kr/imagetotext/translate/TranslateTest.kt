package vn.kr.imagetotext.translate

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.translate.TranslateActivity
import vn.kr.imagetotext.widget.view.isContent
import vn.kr.rington.common.helper.NoNetworkException

/** Issue 8: recognised English text goes from the result screen to the translator and into Spanish. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class TranslateTest {

    @Test
    fun englishTextIsIdentifiedTranslatedToSpanishSwappedAndCopied() {
        val app = AppDriver.startApp()
        val text = "Hello, how are you? The house is big and the dog is very happy."
        val completed = AppDriver.launch<CompletedActivity>(CompletedActivity.createIntentImageToText(app, "", text))
        completed.findViewById<android.view.View>(R.id.btnTranslate).performClick()
        val screen = AppDriver.follow(completed) as TranslateActivity
        // Shortcut to the screen's view binding.
        val b = screen.binding

        // The source language is identified (the button said "Auto"), then the first translation runs.
        assertTrue(AppDriver.idleUntil { b.btnInputLanguage.text == "English" && b.outputText.text.toString().isNotEmpty() })
        // Identification also sets the input language label.
        assertEquals("English", b.inputLanguage.text.toString())

        // Pick Spanish from the language list and translate.
        b.btnOutputLanguage.performClick()
        // The output language list opens as a list popup. The latest one is taken.
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val adapter = popup.listView!!.adapter
        // Each row is rendered to find Spanish by its label. first throws if it is missing.
        val spanish = (0 until adapter.count).first { (adapter.getView(it, null, popup.listView) as TextView).text == "Spanish" }
        popup.performItemClick(spanish)
        assertEquals("Spanish", b.outputLanguage.text.toString())
        b.toolbar.btnTranslate.performClick()
        // The new translation is recognised by the Spanish greeting.
        assertTrue(AppDriver.idleUntil { b.outputText.text.toString().startsWith("Hola") })
        val spanishText = b.outputText.text.toString()
        // The message prints the translation if the check fails.
        assertTrue(spanishText, spanishText.contains("casa") && spanishText.contains("perro"))

        // Swap: the Spanish result becomes the input and is translated back to English.
        b.btnCompare.performClick()
        // Swap exchanges both languages and moves the output into the input.
        assertEquals("Spanish", b.inputLanguage.text.toString())
        assertEquals("English", b.outputLanguage.text.toString())
        assertEquals(spanishText, b.inputText.text.toString())
        // Swapping translates again by itself, with no tap.
        assertTrue(AppDriver.idleUntil { b.outputText.text.toString().let { it.contains("house") && it.contains("dog") } })

        b.btnCopy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy puts the output as the clip's first item.
        assertEquals(b.outputText.text.toString(), clip.getItemAt(0).text.toString())
    }

    /** English is also the default source, so a Spanish text shows that identification sets it. */
    @Test
    fun spanishSourceIsIdentifiedAndTranslatedOnOpen() {
        val app = AppDriver.startApp()
        val screen = AppDriver.launch<TranslateActivity>(
            TranslateActivity.createIntent(app, "La casa es grande y el perro es muy feliz.")
        )
        // Translation runs on open, without a tap.
        assertTrue(AppDriver.idleUntil { screen.binding.outputText.text.toString().contains("house") })
        assertEquals("Spanish", screen.binding.inputLanguage.text.toString())

        // Content shown within half a second of a no-network error stays: the error is dropped.
        val state = screen.binding.containerState
        state.showError(NoNetworkException())
        state.showContent()
        // 600 ms is past the half second in which a no-network error can still be dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(state.isContent())
    }
}
