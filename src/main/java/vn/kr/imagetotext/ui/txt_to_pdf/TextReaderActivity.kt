/*
 * Shows the text file named by the launching intent in an editable view, then turns the edited
 * text into a PDF and hands its path back to the caller. onCreate wires the back, save and share
 * buttons, then starts loading the file. Every subscription goes into compositeDisposable. A
 * non-empty save sets RESULT_OK and finishes, and the output path travels under the same extra key
 * that carried the input path.
 */
package vn.kr.imagetotext.ui.txt_to_pdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.ActivityTxtReaderBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.shareSingleFile
import vn.kr.rington.common.utils.ToastUtil

class TextReaderActivity : BaseActivity() {

    companion object {
        const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"

        fun createIntent(context: Context, txtPath: String): Intent {
            val intent = Intent(context, TextReaderActivity::class.java)
            intent.putExtra(EXTRA_PDF_PATH, txtPath)
            return intent
        }
    }

    private lateinit var binding: ActivityTxtReaderBinding

    /**
     * A missing extra becomes an empty string, which load and share then receive unchanged.
     */
    private val txtPath: String by lazy {
        intent.getStringExtra(EXTRA_PDF_PATH).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTxtReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initView()
    }

    private fun initView() {
        binding.toolBar.title.text = "Text Reader & Editor"
        load()
    }

    private fun setupToolbar() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.btnSaveAndOpenCompleted.click {
                save()
            },
            binding.toolBar.btnShare.click {
                shareSingleFile(this, packageName, txtPath)
            }
        )
    }

    private fun load() {
        // The result comes back on the main thread because it writes to the editor view. A failure
        // is logged and shown as a toast of its message, or of nothing when the message is null.
        compositeDisposable.add(fileRepository.loadAllTextFromTxtFile(txtPath).observeOn(AndroidSchedulers.mainThread()).subscribe({
            binding.editorText.setText(it)
        }, {
            Timber.e(it)
            ToastUtil.showToast(this, it.message.orEmpty())
        })
        )
    }

    private fun save() {
        // Trimming first means whitespace-only input counts as empty and is rejected. The trimmed
        // text is what gets converted.
        val text = binding.editorText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "Text can't empty")
            return
        }
        compositeDisposable.add(fileRepository.htmlFileToPdf(text).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onResult(it)
        }, {
            ToastUtil.showToast(this, "Fail")
            Timber.e(it)
        })
        )
    }

    /**
     * The caller reads the new PDF path back under EXTRA_PDF_PATH.
     */
    private fun onResult(outputPath: String) {
        val result = Intent()
        result.putExtra(EXTRA_PDF_PATH, outputPath)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
