/*
 * Lists PDF files in a RecyclerView and opens a chosen PDF in PdfToTextActivity, whether it was
 * picked from the list or from the system document picker. load() fetches files from
 * fileRepository on the io scheduler, wraps each one as a MyViewType.PdfType row with a click
 * callback, and replaces the adapter contents on the main thread. Tapping a row shows a
 * PdfPreviewDialog, whose Next action calls openPdfToTextScreen. A picked document URI goes
 * through handleStorage and copyUriToDir, which resolve it to a path off the main thread before
 * opening the same screen.
 */
package vn.kr.imagetotext.ui.selector.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.ActivityListPdfBinding
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.model.toScanFile
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.utils.FileHelper
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.registerForResult
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.utils.ToastUtil

class ListPdfActivity : BaseActivity() {
    private lateinit var binding : ActivityListPdfBinding

    private val fileAdapter by lazy {
        MyAdapter()
    }

    /**
     * The picker's result Intent is handed to handleStorage.
     */
    private val openStorageFolder = registerForResult(this, {
        handleStorage(it)
    }) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs before load, so the RecyclerView already holds fileAdapter when the async
        // result arrives.
        initView()
        preloadAd()
        initListener()
        load()
    }

    private fun initListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.toolBar.btnOpenStorage.click { openStorage() }
        )
    }

    private fun openStorage() {
        // CATEGORY_OPENABLE and the application/pdf type limit the system picker to PDF documents
        // that can be opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .setType("application/pdf")
        openStorageFolder.launch(intent)
    }

    private fun initView() {
        binding.toolBar.title.text = "All PDFs"
        val layoutManager = LinearLayoutManager(this)
        with(binding.rvPdfList) {
            this.layoutManager = layoutManager
            adapter = fileAdapter
            // With no item animator, the clear-and-refill in load redraws without change
            // animations.
            itemAnimator = null
        }
    }

    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllPdfFile()
                .map {
                    // subscribeOn applies upstream, so this mapping also runs on the io scheduler.
                    convertToPdfType(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before adding replaces the list, so a second load does not
                    // duplicate rows.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(it)
                }) {
                    // Load errors are only logged, and the list keeps whatever it showed before.
                    Timber.e(it)
                }
        )
    }

    private fun convertToPdfType(pdfFiles: List<ScanFile>): List<MyViewType> {
        return pdfFiles.map {
            // Each row carries its own callback, which passes that row's ScanFile to the preview
            // dialog.
            MyViewType.PdfType(pdfFile = it, onItemClick = Fun1Callback<ScanFile> { file ->
                onShowDialogPreview(file)
            })
        }
    }

    private fun onShowDialogPreview(scanFile: ScanFile) {
        supportFragmentManager.showOnce(PdfPreviewDialog.TAG) {
            PdfPreviewDialog.newInstance(scanFile).apply {
                // The dialog's Next button reaches openPdfToTextScreen through this callback.
                onActionClick = {
                    openPdfToTextScreen(it)
                }
            }
        }
    }

    private fun handleStorage(intent: Intent?) {
        // If the picker returns no Intent or no data URI, nothing happens and no message is shown.
        intent?.data?.let { copyUriToDir(it) }
    }

    private fun copyUriToDir(uri: Uri) {
        // Resolving the URI to a path runs on the io scheduler. A thrown exception, or a null
        // return (which RxJava 3 reports as an error), goes to the error branch.
        compositeDisposable.add(Single.fromCallable {
            FileHelper.getPathFromUriWithCopyFileIfNeed(this, uri)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                openPdfToTextScreen(it.toScanFile())
            }) {
                // A failure shows a toast and logs the error, and no screen is opened.
                ToastUtil.showToast(this, "Cannot get file!")
                Timber.e(it)
            }
        )
    }

    /**
     * Both the preview dialog and the document picker open the text screen through this method.
     */
    fun openPdfToTextScreen(scanFile: ScanFile) {
        startActivity(PdfToTextActivity.createIntent(this, scanFile))
    }

    private fun preloadAd() {
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ListPdfActivity::class.java)
        }
    }

}
