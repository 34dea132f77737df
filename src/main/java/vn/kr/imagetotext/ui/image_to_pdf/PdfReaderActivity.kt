/*
 * Shows a PDF file whose path arrives in the launching intent. It keeps a loading state on screen
 * until the viewer reports success or failure. onCreate inflates the layout, then initView wires
 * the page-jump control, starts loading, and wires the back and share buttons. Each page change
 * updates a "current/total" counter. A load error clears the loading state and then, slightly
 * later, hands off to a dialog chosen by the error type.
 */
package vn.kr.imagetotext.ui.image_to_pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.shockwave.pdfium.PdfPasswordException
import java.io.File
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityPdfReaderBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.dialog.JumpToPageDialog
import vn.kr.rington.common.dialog.CommonDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.launchUrl
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.shareSingleFile
import vn.kr.rington.common.extension.showOnce

class PdfReaderActivity : BaseActivity() {

    lateinit var binding: ActivityPdfReaderBinding
    /**
     * Read lazily from EXTRA_PDF_FILE on first use; a missing extra yields an empty string, which
     * both loadPdf and the share button then use as the path.
     */
    private val pdfPath by lazy { intent?.getStringExtra(EXTRA_PDF_FILE) ?: "" }
    private var passwordPdf = ""
    /**
     * Page value that getNext and getPrevious search for in a list; starts at -1.
     */
    private var currentSearchPage = -1

    companion object {
        private const val EXTRA_PDF_FILE = "EXTRA_PDF_FILE"

        /**
         * Callers start this activity with the returned intent so pdfPath can be read back from
         * the same extra key.
         */
        fun createIntent(context: Context, pdfPath: String): Intent {
            val intent = Intent(context, PdfReaderActivity::class.java)
            intent.putExtra(EXTRA_PDF_FILE, pdfPath)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setupListener()
        loadPdf()
        setupDocSelection()
    }

    private fun setupListener() {
        compositeDisposable.addAll(binding.currentPageBottom.click {
            supportFragmentManager.showOnce("JumpToPageDialog") {
                // The page count is read when the control is tapped, not when the listener is set,
                // so the dialog sees the loaded document's count.
                val dialog = JumpToPageDialog.getInstance(binding.pdfView.pageCount)
                dialog.setOnJumpPage {
                    binding.pdfView.jumpTo(it)
                }
                dialog
            }
        })
    }

    private fun setupDocSelection() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.toolBar.btnShare.click {
                shareSingleFile(
                    packageName = packageName,
                    filePath = pdfPath
                )
            },
        )
    }

    private fun loadPdf() {
        val file = File(pdfPath)
        binding.containerState.showLoading()
        binding.pdfView
            .fromFile(file)
            .defaultPage(0)
            .password(passwordPdf)
            .onPageError { page, throwable ->
                binding.containerState.showContent()
            }
            .onError {
                // The loading state is cleared before either dialog is scheduled. A password
                // failure goes to showInputPassDialog and any other error to showErrorDialog, each
                // posted 100 ms later rather than shown inside the callback.
                binding.containerState.showContent()
                if (it is PdfPasswordException) {
                    postDelay(100) {
                        showInputPassDialog()
                    }
                } else {
                    postDelay(100) {
                        showErrorDialog()
                    }
                }
            }
            .onPageChange { page, pageCount ->
                binding.currentPageBottom.text = String.format(
                    "%d/%d", page + 1,
                    binding.pdfView.pageCount
                )
            }
            .onLoad { binding.containerState.showContent() }
            .linkHandler(DefaultLinkHandler(binding.pdfView))
            .enableDoubletap(true)
            .linkHandler {
                val uri = it.link.uri
                if (uri != null) launchUrl(uri)
            }
            .load()

        // Set right after load() is called, on the same view that is loading the document.
        binding.pdfView.maxZoom = 10f
    }

    fun showInputPassDialog() {
    }

    fun showErrorDialog() {

        supportFragmentManager.showOnce("CommonDialog") {
            val dialog = CommonDialog.newInstance(
                title = "Pdf Reader",
                message = getString(R.string.txt_open_file_error),
                labelOk = getString(R.string.txt_back),
                shouldShowCancel = false
            )
            // Not cancelable, so the OK button is the way out, and it finishes the activity.
            dialog.isCancelable = false
            dialog.setOnOkListener {
                finish()
            }
            dialog
        }
    }

    private fun getNext(myList: List<Any>): Int {
        // Returns the element after the current page, or 0 when the current page is absent or
        // last. For [2, 5, 9]: current 5 gives 9; current 9 wraps to 0.
        var indexOfNext = myList.indexOf(currentSearchPage)
        if (indexOfNext >= 0) {
            indexOfNext++
            return if (indexOfNext == myList.size) 0 else myList[indexOfNext] as Int
        }
        return 0
    }

    private fun getPrevious(myList: List<Any>): Int {
        // Returns the element before the current page, or 0 when it is first or absent. For [2, 5,
        // 9]: current 9 gives 5; current 2 gives 0.
        var indexOfPrevious = myList.indexOf(currentSearchPage)
        return if (indexOfPrevious <= 0) 0 else myList[--indexOfPrevious] as Int
    }

}
