/*
 * Drives the Saved tab end to end under Robolectric. Each test starts the app and creates history
 * by running the result screen on generated pictures, and in one test a PDF through
 * ImageRepository. It then opens MainActivity and waits for both of the tab's lists. Rows, the
 * overflow popup and the dialogs are used through their real views. Every check polls with
 * AppDriver.idleUntil because saving and loading finish in the background. freshApp must run
 * before every app start, so Koin and the database instance are built anew.
 */
package vn.kr.imagetotext.history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowListPopupWindow
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.MyApplication
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.helper.database.ImageToTextDatabase
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.history.HistoryDataFragment
import vn.kr.imagetotext.ui.history.TextHistoryDetailActivity
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.ui.main.HistoryFragment

/** Issue 12: the Saved tab lists recognised texts and PDFs, reopens them, renames and deletes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class HistoryTest {

    /** Each test starts the app anew: Koin and the database instance of an earlier test in this JVM go. */
    @Before
    fun freshApp() {
        stopKoin()
        // Reflection closes any database left in the private static INSTANCE field and nulls it;
        // when the field is already null only the set runs.
        ImageToTextDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            .let { (it.get(null) as? ImageToTextDatabase)?.close(); it.set(null, null) }
    }

    /**
     * A getter, not a stored value, so each use resolves against the Koin graph that is current
     * after a restart.
     */
    private val files get() = GlobalContext.get().get<FileRepository>()

    private fun picture(name: String): File {
        // A plain 600×800 light grey picture, saved as JPEG at quality 90; the tests only need a
        // real image file at a path.
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.LTGRAY) }
        // External storage is the temporary folder AppDriver.startApp empties, so pictures from
        // earlier tests are gone.
        val dir = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        return File(dir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    }

    /** A text recognised from [name], stored by the result screen as the recognition flow leaves it. */
    private fun recognise(name: String, text: String): CompletedActivity {
        // Opens the result screen directly with a picture path and text, the way the recognition
        // flow hands them over.
        val completed = AppDriver.launch<CompletedActivity>(CompletedActivity.createIntentImageToText(
            RuntimeEnvironment.getApplication(), picture(name).path, text))
        // The row is saved asynchronously, so this polls the IMAGE history, for up to 20 s, until
        // a row with this exact text exists.
        assertTrue(AppDriver.idleUntil { files.getAllHistory(HistoryType.IMAGE).blockingGet().any { it.content == text } })
        return completed
    }

    private fun savedTab(main: MainActivity): List<RecyclerView> {
        main.findViewById<View>(R.id.bottomTabAudio).performClick()
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        // Both pages must exist before they are read; the fragment manager's order is not page
        // order, so they are sorted by EXTRA_POSITION, and the tests take 0 as the texts and 1 as
        // the PDFs.
        assertTrue(AppDriver.idleUntil { history.childFragmentManager.fragments.filterIsInstance<HistoryDataFragment>().size == 2 })
        return history.childFragmentManager.fragments.filterIsInstance<HistoryDataFragment>()
            .sortedBy { it.requireArguments().getInt("EXTRA_POSITION") }
            .map { it.requireView().findViewById(R.id.recyclerHistory) }
    }

    /**
     * Only attached rows count, and sorting makes the comparison ignore list order: rows
     * "second.jpg" and "first.jpg" give [first.jpg, second.jpg].
     */
    private fun RecyclerView.titles(): List<String> = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }.sorted()

    /**
     * Throws NoSuchElementException when no attached row has this title.
     */
    private fun RecyclerView.row(title: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title).text.toString() == title }

    /**
     * The popup exposes its items only through its adapter, so the item whose view text equals the
     * string resource [label] is clicked; none throws.
     */
    private fun menu(list: RecyclerView, title: String, label: Int) {
        list.row(title).findViewById<View>(R.id.btnMore).performClick()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val adapter = popup.listView!!.adapter
        val wanted = list.context.getString(label)
        popup.performItemClick((0 until adapter.count).first { (adapter.getView(it, null, popup.listView) as TextView).text == wanted })
    }

    /** The dialog a history list shows under [tag]. */
    private fun dialog(main: MainActivity, tag: String): android.app.Dialog {
        // One idle pass lets the dialog fragment shown by the menu click attach.
        AppDriver.idleUntil { true }
        // The dialog sits two levels down, in a history page's own child manager; single fails on
        // zero or several fragments with this tag.
        return main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single { it.tag == tag }.dialog!!
    }

    @Test
    fun textsAndPdfsAreListedRefreshedAndReopened() {
        AppDriver.startApp()
        // blockingGet returns the new PDF's path; it is built from one picture, so it has one
        // page.
        val pdf = File(GlobalContext.get().get<ImageRepository>().onImagesToPdf(listOf(picture("page.jpg").path)).blockingGet())
        recognise("first.jpg", "First recognised text")

        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(RuntimeEnvironment.getApplication()))
        val (texts, pdfs) = savedTab(main)
        // The lists fill asynchronously, so titles are polled instead of read once.
        assertTrue(AppDriver.idleUntil { texts.titles() == listOf("first.jpg") && pdfs.titles() == listOf(pdf.name) })

        // A text recognised while the tab exists shows once the result screen goes home.
        val second = recognise("second.jpg", "Second recognised text")
        second.findViewById<View>(R.id.btnHome).performClick()
        assertTrue(AppDriver.idleUntil { texts.titles() == listOf("first.jpg", "second.jpg") })
        // Checks that the row shows the saved text, not only the file name.
        assertEquals("Second recognised text", texts.row("second.jpg").findViewById<TextView>(R.id.content).text.toString())

        // A text reopens on the result screen, "open" shows its detail, a PDF opens in the reader.
        texts.row("first.jpg").findViewById<View>(R.id.title).performClick()
        // follow waits for MainActivity to start a screen and launches it; the cast fails if a
        // different screen opened.
        val reopened = AppDriver.follow(main) as CompletedActivity
        assertEquals("First recognised text", reopened.findViewById<TextView>(R.id.txtContent).text.toString())
        menu(texts, "second.jpg", R.string.txt_open_file)
        val detail = AppDriver.follow(main) as TextHistoryDetailActivity
        assertEquals("Second recognised text", detail.findViewById<TextView>(R.id.result).text.toString())
        pdfs.row(pdf.name).findViewById<View>(R.id.title).performClick()
        val reader = AppDriver.follow(main) as PdfReaderActivity
        // The reader loads the document in the background, so its page count is polled.
        assertTrue(AppDriver.idleUntil { reader.binding.pdfView.pageCount == 1 })
    }

    @Test
    fun renameStaysAfterARestartAndDeleteRemovesTheEntry() {
        AppDriver.startApp()
        recognise("first.jpg", "First recognised text")
        recognise("second.jpg", "Second recognised text")

        val main = AppDriver.launch<MainActivity>(MainActivity.createIntent(RuntimeEnvironment.getApplication()))
        // Only the texts list is needed here.
        val texts = savedTab(main)[0]
        assertTrue(AppDriver.idleUntil { texts.titles() == listOf("first.jpg", "second.jpg") })

        menu(texts, "first.jpg", R.string.txt_edit_name)
        val rename = dialog(main, "EditNameDialog")
        rename.findViewById<EditText>(R.id.editEditName).setText("Receipt")
        rename.findViewById<View>(R.id.btnConfirm).performClick()
        // Renaming changes the title only; "second.jpg" stays beside it.
        assertTrue(AppDriver.idleUntil { texts.titles() == listOf("Receipt", "second.jpg") })

        menu(texts, "second.jpg", R.string.txt_delete_file)
        val confirm = dialog(main, "ConfirmDeleteDialog")
        confirm.findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(AppDriver.idleUntil { texts.titles() == listOf("Receipt") })

        // After a restart (a new app start on the same storage) the tab reads the same.
        main.finish()
        // The restart clears Koin and the database instance and reruns onCreate, without startApp,
        // so the storage is not emptied and the saved rows remain.
        freshApp()
        (RuntimeEnvironment.getApplication() as MyApplication).onCreate()
        val again = AppDriver.launch<MainActivity>(MainActivity.createIntent(RuntimeEnvironment.getApplication()))
        val textsAgain = savedTab(again)[0]
        assertTrue(AppDriver.idleUntil { textsAgain.titles() == listOf("Receipt") })
        // The renamed row still carries the first picture's recognised text.
        assertEquals("First recognised text", textsAgain.row("Receipt").findViewById<TextView>(R.id.content).text.toString())
    }
}
