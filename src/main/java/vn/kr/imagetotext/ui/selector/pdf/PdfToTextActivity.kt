/*
 * Shows the text of a PDF passed in the launching intent and lets the user copy it or go to the
 * main screen. onCreate inflates the binding, wires the click handlers, starts extraction, then
 * loads an ad. Extraction first asks the file repository for the PDF's embedded text. If that
 * fails, it renders the pages to screen-sized images, runs Latin OCR on each and joins the
 * results. Every subscription goes into the shared compositeDisposable, and both outcomes end the
 * loading state.
 */
package vn.kr.imagetotext.ui.selector.pdf

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.databinding.ActivityPdfToTextBinding
import vn.kr.imagetotext.model.RecognitionLanguageModel
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.copyToClipboardManager
import vn.kr.rington.common.extension.deviceHeight
import vn.kr.rington.common.extension.deviceWidth
import vn.kr.rington.common.utils.ToastUtil

class PdfToTextActivity : BaseActivity() {
    private lateinit var binding: ActivityPdfToTextBinding

    /**
     * Uses the typed getter from API 33 and the deprecated untyped getter with a safe cast below
     * that, so a missing or wrong-typed extra becomes ScanFile.EMPTY instead of null; being lazy,
     * it is first read when extraction starts.
     */
    private val scanFile: ScanFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_DATA, ScanFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_DATA) as? ScanFile
        }
        file ?: ScanFile.EMPTY
    }

    private val imageToTextRepository: ImageToTextRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and loadAd run, since both read it.
        binding = ActivityPdfToTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadAd()
    }

    private fun loadAd() {
        binding.myAdView.showAdPdfToText()
    }

    private fun initView() {
        setupListener()
        extractText()
    }


    private fun setupListener() {
        with(binding) {
            compositeDisposable.addAll(
                toolBar.btnBack.click { finish() },
                toolBar.btnDone.click { openMain() },
                btnCopyText.click {
                    // Trimming makes whitespace-only text count as empty, so it shows a toast
                    // instead of being copied.
                    val content = editorText.text.toString().trim()
                    if (content.isEmpty())
                        ToastUtil.showToast(this@PdfToTextActivity, "Empty text")
                    else
                        this@PdfToTextActivity.copyToClipboardManager(content)
                },
            )
        }
    }

    private fun extractText() {
        binding.containerState.showLoading()
        compositeDisposable.add(
            fileRepository.extractAllTextFromPdfWithoutSave(scanFile.path, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.containerState.showContent()
                    binding.editorText.setText(it)
                }, {
                    // No embedded text: render the pages to images and run OCR instead
                    pdfToImageAndExtractText()
                })
        )
    }

    private fun pdfToImageAndExtractText() {
        // toList waits for every page's OCR, so one failing page sends the whole chain to the
        // error handler, and flatMapSingle may emit results out of page order if the scans finish
        // asynchronously.
        compositeDisposable.add(
            fileRepository.pdfToImage(scanFile.path, scanFile.name, deviceWidth(), deviceHeight())
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapSingle { imageToTextRepository.scanImageTypedToText(it, RecognitionLanguageModel.LATIN) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Pages and their sub-scans are both joined with newlines, so two pages
                    // holding "a","b" and "c" give "a\nb\nc".
                    binding.editorText.setText(
                        it.joinToString("\n") { scanData ->
                            scanData.subScans.joinToString("\n") { subScan ->
                                subScan.generatedText
                            }
                        }
                    )
                    binding.containerState.showContent()
                }, {
                    // Content is shown even on failure so the loader does not stay up, and a null
                    // message gives an empty toast.
                    binding.containerState.showContent()
                    ToastUtil.showToast(this@PdfToTextActivity, it.message ?: "")
                })
        )
    }

    private fun openMain() {
        // finish follows startActivity inside the ad callback, so this screen leaves the back
        // stack only once navigation happens.
        showAd {
            startActivity(MainActivity.createIntent(this, true))
            finish()
        }
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * The extra key must match the one scanFile reads, or the screen falls back to
         * ScanFile.EMPTY.
         */
        fun createIntent(context: Context, scanFile: ScanFile): Intent {
            return Intent(context, PdfToTextActivity::class.java).apply {
                putExtra(EXTRA_DATA, scanFile)
            }
        }
    }
}
