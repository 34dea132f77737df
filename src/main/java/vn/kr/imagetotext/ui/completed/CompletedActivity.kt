/*
 * Shows recognized text that arrives through intent extras and lets the user edit, copy, share,
 * translate or save it, preview the source image, or return home. onCreate fills the text box and
 * may record a history entry, then loads an ad, wires the buttons and schedules the rate prompt.
 * Every action reads the live text box, so changes returned from TextEditorActivity flow into all
 * of them. Saving goes through SaveAsFileDialog to saveAsWithType, then to a repository call, and
 * on success opens CongratulationActivity. Repository subscriptions and click bindings are all
 * held in compositeDisposable.
 */
package vn.kr.imagetotext.ui.completed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import timber.log.Timber
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.databinding.ActivityCompletedBinding
import vn.kr.imagetotext.extension.clearScanData
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.dialog.PreviewImageDialog
import vn.kr.imagetotext.ui.dialog.RateAppDialog
import vn.kr.imagetotext.ui.dialog.SaveAsFileDialog
import vn.kr.imagetotext.ui.edit.TextEditorActivity
import vn.kr.imagetotext.ui.translate.TranslateActivity
import vn.kr.rington.common.extension.copyToClipboardManager
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.shareTextContent
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.registerForResult
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.UpdateHistory
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.imagetotext.R

class CompletedActivity : BaseActivity() {

    private lateinit var binding: ActivityCompletedBinding

    /**
     * Read once, on first access; falls back to an empty string when the extra is missing.
     */
    private val pathScan: String by lazy {
        intent?.getStringExtra(EXTRA_PATH_SCAN) ?: ""
    }

    private val textResult: String by lazy {
        intent?.getStringExtra(EXTRA_SCAN_DATA) ?: ""
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed. A null result or a missing extra writes an empty string, which clears the box.
     */
    private val openTextEditor =
        registerForResult({
            val text = it?.getStringExtra(TextEditorActivity.EXTRA_TEXT_SCAN) ?: ""
            binding.txtContent.setText(text)
        })

    /**
     * Recomputed from the box on every access, so it always reflects edits; surrounding whitespace
     * is dropped.
     */
    private val currentTextInBox: String
        get() {
            return binding.txtContent.text.toString().trim()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Text is set and history is recorded before listeners exist; the rate prompt is queued
        // last.
        initData()
        loadAd()
        setListener()
        showRateDialog()
    }

    private fun loadAd() {
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000")
    }

    private fun showRateDialog() {
        // The preference is checked only after the 100 ms delay, not at call time.
        postDelay(100) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    /**
     * The callback runs on completion of the review flow whether it succeeded or not. It runs only
     * when the initial request succeeded. A successful flow sets isNeverShowRate, and any failure
     * is sent to Crashlytics.
     */
    private fun showInAppReview(action: (() -> Unit)? = null) {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {action?.invoke()  }
                flow.addOnSuccessListener {
                    ToastUtil.showToast(this, "Thank you for your review!")
                    appPreference.isNeverShowRate = true
                }
                flow.addOnFailureListener { ex -> FirebaseCrashlytics.getInstance().recordException(Throwable(ex)) }
            }else{
                FirebaseCrashlytics.getInstance().recordException(Throwable(task.exception))
                // A failed request still shows a thank-you toast, after the error is recorded.
                ToastUtil.showToast(this, "Thank you")
            }
        }
    }

    private fun initData() {
        binding.txtContent.setText(textResult)
        // Blocks the parent from intercepting touches while the finger is down so the box can
        // scroll inside a scrolling container. Interception is allowed again on ACTION_UP.
        binding.txtContent.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves normal EditText handling such as the cursor and selection
            // intact.
            return@OnTouchListener false
        })

        // API 33 and above use the typed overload. Older versions use a safe cast, so a value of
        // another type becomes null.
        val historyType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_HISTORY_TYPE, HistoryType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_HISTORY_TYPE) as? HistoryType
        }

        // A history row is written only when a type was passed and the scanned file exists.
        // createIntent passes neither, so it never records history.
        if (historyType != null && File(pathScan).exists()) {
            compositeDisposable.add(
                fileRepository.insertHistory(
                    HistoryEntity.DEFAULT.copy(
                        path = pathScan,
                        fileName = File(pathScan).name,
                        content = textResult,
                        thumbnail = pathScan,
                        type = historyType.rawValue
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ Timber.i("success") }, { Timber.e(it) })
            )
        }
    }

    private fun showDialogSave() {
        // The trimmed text is tested, so a box holding only spaces counts as blank.
        if (currentTextInBox.isBlank()) {
            ToastUtil.showToast(this, "Text is Blank!")
            return
        }

        supportFragmentManager.showOnce(
            tag = "SaveAsFileDialog"
        ) {
            // The callback forwards the chosen format, so the dialog never saves anything itself.
            return@showOnce SaveAsFileDialog.getInstance().apply {
                onOkClick = { saveAsWithType(it) }
            }
        }
    }

    /**
     * PDF is gated behind the reward dialog and runs only through its onNextAction. TXT saves at
     * once, and any other type does nothing.
     */
    internal fun saveAsWithType(saveWithType: SaveAsFileDialog.SaveWithType) {
        when (saveWithType) {
            SaveAsFileDialog.SaveWithType.PDF -> {
                onShowRewardDialog(
                    onNextAction = {
                        saveToPdf()
                    }
                )
            }
            SaveAsFileDialog.SaveWithType.TXT -> {
                saveToTxt()
            }
            else -> {}
        }
    }

    private fun saveToPdf() {
        // doAfterTerminate sits after observeOn, so the loading state is cleared on the main
        // thread after either success or error.
        binding.containerState.showLoading()
        compositeDisposable.add(
            fileRepository.textToPdf(binding.txtContent.text.toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe(
                    { outputPath ->
                        onSaveSuccess(SaveAsFileDialog.SaveWithType.PDF, outputPath)
                    },
                    {
                        // Errors are logged and shown, and no success screen is opened.
                        Timber.e(it)
                        ToastUtil.showToast(this, getString(R.string.txt_error))
                    }
                )
        )
    }

    /**
     * Unlike the PDF path, no loading state is shown while the file is written.
     */
    private fun saveToTxt() {
        compositeDisposable.add(
            fileRepository.textToTxt(binding.txtContent.text.toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { outputPath ->
                        onSaveSuccess(SaveAsFileDialog.SaveWithType.TXT, outputPath)
                    },
                    {
                        Timber.e(it)
                        ToastUtil.showToast(this, getString(R.string.txt_error))
                    }
                )
        )
    }

    /**
     * Each format opens the same screen through its own factory, which receives the output path.
     */
    private fun onSaveSuccess(saveWithType: SaveAsFileDialog.SaveWithType, outputPath: String) {
        if (saveWithType == SaveAsFileDialog.SaveWithType.PDF) {
            startActivity(CongratulationActivity.createIntent(this, outputPath))
        }
        if (saveWithType == SaveAsFileDialog.SaveWithType.TXT) {
            startActivity(CongratulationActivity.createIntentTxt(this, outputPath))
        }
    }

    private fun setListener() {
        // Each click binding returns a disposable that is kept with the repository subscriptions.
        compositeDisposable.addAll(
            binding.btnHome.click {
                onGotoMain()
            },
            binding.btnBack.click {
                onBackPressed()
            },
            binding.btnSave.click {
                showDialogSave()
            },
            binding.btnEdit.click {
                handleEdit()
            },
            binding.btnCopy.click {
                handleCopy()
            },
            binding.btnShare.click {
                handleShare()
            },
            binding.btnTranslate.click {
                openTranslate()
            },
            binding.btnImage.click {
                showPreviewImage()
            }
        )
    }

    private fun onGotoMain() {
        openMain()
    }

    /**
     * The dialog is opened in view-only mode for the scanned path.
     */
    private fun showPreviewImage() {
        supportFragmentManager.showOnce(
            "PreviewImageDialog"
        ) {
            PreviewImageDialog.getInstance(pathScan, onlyView = true)
        }
    }

    private fun openTranslate() {
        if (currentTextInBox.isBlank()) {
            ToastUtil.showToast(this, "Text is blank")
            return
        }

        // The text is read inside the callback, so it reflects the box at the moment the ad
        // finishes.
        showAd {
            startActivity(TranslateActivity.createIntent(this, currentTextInBox))
        }
    }

    private fun handleCopy() {
        copyToClipboardManager(currentTextInBox)
    }

    private fun handleShare() {
        // The app name is passed as the second argument of the share helper.
        shareTextContent(currentTextInBox, getString(R.string.app_name))
    }

    private fun handleEdit() {
        // The editor starts with the current trimmed text. Its result comes back through
        // openTextEditor.
        openTextEditor.launch(
            TextEditorActivity.createIntent(this, binding.txtContent.text.toString().trim())
        )
    }

    private fun openMain() {
        // Scan data is cleared and UpdateHistory is posted before MainActivity starts, so history
        // listeners refresh. finishAffinity then closes this task's activity stack.
        appPreference.clearScanData()
        RxBus.send(UpdateHistory())
        startActivity(
            MainActivity.createIntent(
                context = this,
                clearTask = true
            )
        )
        finishAffinity()
    }

    private fun openRateApp() {
        showOnce(supportFragmentManager, RateAppDialog.TAG) {
            // Accepting in the rate dialog starts the in-app review flow with no follow-up action.
            RateAppDialog.getInstance(true).apply { openRateInAppEvent = { showInAppReview() } }
        }
    }

    companion object {
        /**
         * These keys are private, so callers must build intents through the factories below.
         */
        private const val EXTRA_PATH_SCAN = "EXTRA_PATH_SCAN"
        private const val EXTRA_SCAN_DATA = "EXTRA_SCAN_DATA"
        private const val EXTRA_HISTORY_TYPE = "EXTRA_HISTORY_TYPE"

        /**
         * Carries no extras, so the screen opens with empty text and records no history.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CompletedActivity::class.java)
        }

        fun createIntentImageToText(context: Context, pathScan: String, textResult: String): Intent {
            return Intent(context, CompletedActivity::class.java).apply {
                putExtra(EXTRA_PATH_SCAN, pathScan)
                putExtra(EXTRA_SCAN_DATA, textResult)
                // Tags the entry as an image scan so that initData records it in history.
                putExtra(EXTRA_HISTORY_TYPE, HistoryType.IMAGE)
            }
        }

        /**
         * Passes the stored path, content and type. Because a type is present, initData inserts
         * another history row whenever the file still exists.
         */
        fun createIntentFromHistory(context: Context, historyEntity: HistoryEntity): Intent {
            return Intent(context, CompletedActivity::class.java).apply {
                putExtra(EXTRA_PATH_SCAN, historyEntity.path)
                putExtra(EXTRA_SCAN_DATA, historyEntity.content)
                putExtra(EXTRA_HISTORY_TYPE, historyEntity.historyType)
            }
        }
    }
}
