/*
 * Shows a completion screen for a newly produced PDF or text file whose path comes from the
 * launching intent, with view, rename, share, close and home actions. The path and isTextFile
 * fields are shared state: a rename or the text reader's result rewrites them and calls
 * updateView, so the icon and filename stay in step. When the screen is destroyed, a history
 * record is written for whatever path is current then, provided that file still exists. Home and
 * view navigation each run inside showAd.
 */
package vn.kr.imagetotext.ui.completed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import timber.log.Timber
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityCongratulationBinding
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.dialog.RenameDialog
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.ui.txt_to_pdf.TextReaderActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.shareSingleFile
import vn.kr.rington.common.extension.registerForResult

class CongratulationActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PATH = "EXTRA_PATH"
        private const val EXTRA_IS_TXT = "EXTRA_IS_TXT"

        /**
         * Without EXTRA_IS_TXT, onCreate reads false, so the screen treats the file as a PDF.
         */
        fun createIntent(context: Context, path: String): Intent {
            return Intent(context, CongratulationActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
            }
        }

        fun createIntentTxt(context: Context, path: String): Intent {
            return Intent(context, CongratulationActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
                putExtra(EXTRA_IS_TXT, true)
            }
        }

    }

    private lateinit var binding: ActivityCongratulationBinding

    private var isTextFile: Boolean = false
    /**
     * Stays empty when the intent has no path extra; File("").exists() is then false, so
     * insertToEntity writes nothing.
     */
    var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCongratulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        path = intent.getStringExtra(EXTRA_PATH).orEmpty()
        isTextFile = intent.getBooleanExtra(EXTRA_IS_TXT, false)
        initView()
        setupListener()
    }

    private fun initView() {
        updateView()
        binding.myAdView.showAdCompleted()
    }

    private fun updateView() {
        val icon = if (isTextFile) R.drawable.ic_txt_file else R.drawable.ic_pdf
        binding.iconCongratulations.setImageResource(icon)
        binding.lblFilename.text = File(path).name
    }

    /**
     * Because this runs from onDestroy, it records the final path and type. For example, a text
     * file converted through the reader is stored as IMAGE TO PDF, because that result set
     * isTextFile to false.
     */
    private fun insertToEntity() {
        if (File(path).exists()) {
            val file = File(path)
            val name = if (isTextFile) "IMAGE TO TXT" else "IMAGE TO PDF"
            val type =
                if (isTextFile) HistoryType.IMAGE_TO_TXT.rawValue else HistoryType.IMAGE_TO_PDF.rawValue
            val historyEntity = HistoryEntity.DEFAULT.copy(
                fileName = file.name,
                path = path,
                fromFeature = name,
                thumbnail = path,
                type = type
            )
            // The insert's outcome is only logged; nothing on screen depends on it.
            fileRepository.insertHistory(historyEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("success")
                }, {
                    Timber.e(it)
                })
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnClose.click {
                onBackPressedDispatcher.onBackPressed()
            },
            binding.btnView.click {
                onViewPDF()
            },

            binding.btnRename.click {
                showEditNameDialog()
            },

            binding.btnShare.click {
                // Shares the current path, so after a rename the renamed file is shared.
                shareSingleFile(this,packageName, path)
            },

            binding.btnHome.click {
                openHome()
            }
        )
    }

    private fun openHome() {
        showAd {
            startActivity(MainActivity.createIntent(this, fromQuit = true))
            // Closes this screen once home is started, so back does not return to it.
            finish()
        }
    }

    private fun onViewPDF() {
        // Text files open through openTextReader so the reader can return a new path; PDFs open
        // without a result.
        if (isTextFile) {
            showAd {
                openTextReader.launch(TextReaderActivity.createIntent(this, path))
            }
        } else {
            showAd {
                startActivity(PdfReaderActivity.createIntent(this, path))
            }
        }
    }

    /**
     * The reader's returned path replaces the current one, and the screen switches to the PDF
     * icon. Missing data or a missing extra leaves the path empty.
     */
    private val openTextReader = registerForResult { data ->
        path = data?.getStringExtra(TextReaderActivity.EXTRA_PDF_PATH).orEmpty()
        isTextFile = false
        updateView()
    }

    private fun showEditNameDialog() {
        // The dialog starts from the current path and, on success, passes back the new path, which
        // becomes the field value.
        showOnce(supportFragmentManager, RenameDialog.TAG) {
            val instance = RenameDialog.getInstance(path)
            instance.onRenameSuccess = {
                path = it
                updateView()
            }
            instance
        }
    }

    override fun onDestroy() {
        // Runs before destroyAd and super.onDestroy, using the path and type as they stand at
        // exit.
        insertToEntity()
        binding.myAdView.destroyAd()
        super.onDestroy()
    }

}
