/*
 * Shows a progress screen while one picture is turned into text, then swaps to a finished state
 * whose Done button opens the result screen. onProcess picks the path from the convert type. The
 * worker path enqueues a ScanImageWorker through WorkManager and follows it by LiveData. The other
 * path runs the repository's Rx scan directly. Worker ids and the finished ScanData live in
 * appPreference rather than in fields, so an instance opened later, such as from the notification
 * intent with no extras, can reattach to a running scan. The binding must be inflated before
 * onProcess, because every path toggles its views.
 */
package vn.kr.imagetotext.ui.processing

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.UUID
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityProcessingBinding
import vn.kr.imagetotext.extension.clearScanData
import vn.kr.imagetotext.extension.getRecognitionLanguageModel
import vn.kr.imagetotext.extension.getScanData
import vn.kr.imagetotext.extension.saveScanData
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.dialog.TryHandwrittenDialog
import vn.kr.imagetotext.ui.premium.PremiumActivity
import vn.kr.imagetotext.worker.DownloadLanguageWorker
import vn.kr.imagetotext.worker.ScanImageWorker
import vn.kr.rington.common.extension.bringToBackground
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.isPostNotificationAllow
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.utils.ToastUtil

class ProcessingActivity : BaseActivity() {
    companion object {
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        private const val EXTRA_DESTINATION_PATH = "EXTRA_DESTINATION_PATH"
        /**
         * The convert type is stored as a Serializable and read back by convertType; the path is
         * read back by destinationPath.
         */
        fun createIntent(
            context: Context,
            toolType: ConvertType,
            destinationPath: String,
        ): Intent {
            val intent = Intent(context, ProcessingActivity::class.java)
            intent.putExtra(EXTRA_CONVERT_TYPE, toolType)
            intent.putExtra(EXTRA_DESTINATION_PATH, destinationPath)
            return intent
        }

        /**
         * Carries no extras, so convertType becomes NONE and onProcess only reattaches to the scan
         * worker whose id is saved.
         */
        fun createIntentNotification(context: Context): Intent {
            return Intent(context, ProcessingActivity::class.java)
        }
    }

    /**
     * Injected lazily by Koin; only the Google typed-text scan uses it.
     */
    private val imageToTextRepository: ImageToTextRepository by inject()

    private lateinit var binding: ActivityProcessingBinding
    /**
     * Falls back to NONE when the extra is missing or not a ConvertType, and onProcess then starts
     * no work but watches the stored scan. API 33 and up uses the typed overload because the
     * untyped getSerializableExtra is deprecated there.
     */
    private val convertType: ConvertType by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CONVERT_TYPE, ConvertType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_CONVERT_TYPE) as? ConvertType
        }) ?: ConvertType.NONE
    }

    /**
     * Becomes an empty string when the extra is missing.
     */
    private val destinationPath: String by lazy {
        intent.getStringExtra(EXTRA_DESTINATION_PATH) ?: ""
    }
    /**
     * Registered while the activity is constructed, since the Activity Result API requires
     * registration before the activity is started. The callback ignores the grant result, so the
     * app goes to the background whether permission was given or refused.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            runInBackground()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessingBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.myAdView.showAdProcess()
        onProcess()
        setUpListener()

    }

    private fun setUpListener() {
        compositeDisposable.addAll(
            this@ProcessingActivity.binding.btnRunInBackground.click {
                // With notifications already allowed, the app leaves at once. Otherwise Android 13
                // and up asks for the permission, and the launcher callback above moves the app to
                // the background. Below 13 the lambda receives true.
                if (this@ProcessingActivity.isPostNotificationAllow()) {
                    this@ProcessingActivity.bringToBackground()
                } else {
                    this@ProcessingActivity.checkNotificationForAndroid13 {
                        if (it) {
                            this@ProcessingActivity.bringToBackground()
                        }
                    }
                }
            })
    }

    private fun onProcess() {
        // Resets to the in-progress state before any path starts.
        binding.lnlProgress.visibility = View.VISIBLE
        binding.llCongratulation.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRunInBackground.visibility = View.VISIBLE
        // Only the handwritten and typed types start work; any other type, as when the screen is
        // opened from the processing notification, watches the scan already stored.
        when (convertType) {
            ConvertType.HANDWRITTEN_TO_TEXT -> {
                onScanHandwrittenToText()
            }

            ConvertType.TYPED_TO_TEXT -> {
                downloadLanguageWithCheck()
            }

            else -> {
                watchScanWorker()
            }
        }
    }

    /**
     * isGoogleLib is true only when called from scanImageTypedTextWithGoogle. For TYPED_TO_TEXT
     * with language index 5, the worker result arrives with false and goes to
     * openCompletedIfUseTesseract. Typed via Google and every handwritten scan go to
     * openRowEditingScreen.
     */
    private fun onCompleted(scanData: ScanData, isGoogleLib: Boolean = false) {
        binding.lnlProgress.visibility = View.GONE
        binding.llCongratulation.visibility = View.VISIBLE
        binding.btnDone.visibility = View.VISIBLE
        binding.btnRunInBackground.visibility = View.GONE
        // Each call installs a new click handler that captures this call's scanData and flag.
        binding.btnDone.click {
            if (convertType == ConvertType.TYPED_TO_TEXT && !isGoogleLib) {
                openCompletedIfUseTesseract(scanData)
            } else {
                openRowEditingScreen(scanData)
            }
        }
    }

    /**
     * Passes the scan's own value unchanged and finishes this screen only after the ad callback
     * runs.
     */
    private fun openCompletedIfUseTesseract(scanData: ScanData) {
        forceShowAd("ca-app-pub-0000000000000000/0000000000") {
            startActivity(
                CompletedActivity.createIntentImageToText(
                    this,
                    scanData.pathScan,
                    scanData.value
                )
            )
            finish()
        }
    }

    /**
     * Clearing before saving leaves the stored scan equal to this one. Sub-scan texts are joined
     * by newlines, so "a" and "b" become "a\nb". Unlike the other branch, this screen is not
     * finished.
     */
    private fun openRowEditingScreen(scanData: ScanData) {
        //save
        appPreference.clearScanData()
        appPreference.saveScanData(scanData)
        forceShowAd("ca-app-pub-0000000000000000/0000000000") {
            val value = scanData.subScans.joinToString(separator = "\n") {
                it.generatedText
            }
            startActivity(
                CompletedActivity.createIntentImageToText(
                    this,
                    scanData.pathScan,
                    value
                )
            )
        }
    }

    private fun gotoCompleted() {
    }

    private fun releaseScanner() {
    }

    internal fun onScanHandwrittenToText() {
        val path = destinationPath
        if (path == null) {
            return
        } else {
            scanWorker(path)
        }
    }

    private fun scanWorker(path: String) {
        //cancel all work
        val workManager = WorkManager.getInstance(this)
        // Cancels every WorkManager job, including a language download, so only this scan remains.
        // A screen still watching a cancelled job sees CANCELLED and takes the error branch.
        workManager.cancelAllWork()
        //create work
        val data: Data = Data.Builder().apply {
            putString(ScanImageWorker.IMAGE_DATA, File(path).absolutePath)
        }.build()

        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest
            .Builder(ScanImageWorker::class.java)
            .setInputData(data)
            .build()
        // The id is saved before watchScanWorker runs because getScannerProcessWorker reads it
        // from preferences, not from a field. This is also how a later instance can find the job.
        appPreference.uuidScanWorker = workRequest.id.toString()
        val mWorkManager = WorkManager.getInstance(applicationContext)
        mWorkManager.enqueue(workRequest)
        watchScanWorker()
    }

    /** Shows the stored scan worker's result when it ends, or leaves with an error. */
    private fun watchScanWorker() {
        getScannerProcessWorker {
            if (it) {
                onCompleted(appPreference.getScanData())
            } else {
                finish()
                ToastUtil.showToast(this, "Scanner error, Please try again!")
            }
        }
    }

    private fun getScannerProcessWorker(onSuccess: ((Boolean) -> Unit)? = null) {
        // Without a saved id no observer is attached and the callback never fires, so the screen
        // stays in progress.
        if (appPreference.uuidScanWorker.isEmpty()) {
            return
        }
        val workManager = WorkManager.getInstance(applicationContext)
        // UUID.fromString throws IllegalArgumentException if the stored text is not a valid UUID.
        val uuid: UUID = UUID.fromString(appPreference.uuidScanWorker)
        val workInfo: LiveData<WorkInfo> = workManager.getWorkInfoByIdLiveData(uuid)
        // The observer is bound to this activity's lifecycle, and LiveData delivers the current
        // state on attach, so a job that already finished reports straight away.
        workInfo.observe(this) { info ->
            when (info.state) {
                WorkInfo.State.ENQUEUED -> {
                }

                WorkInfo.State.RUNNING -> {
                }

                // Clearing the id on any terminal state stops a later instance from reattaching to
                // finished work.
                WorkInfo.State.SUCCEEDED -> {
                    appPreference.uuidScanWorker = ""
                    onSuccess?.invoke(true)
                }

                else -> {
                    appPreference.uuidScanWorker = ""
                    onSuccess?.invoke(false)
                }
            }
        }
    }

    private fun onScanImageTypedToText() {
    }

    private fun onShowErrorTyped() {
        // The dialog offers three outcomes: upgrading opens PremiumActivity, watching a rewarded
        // ad retries through the worker-based scan, and cancelling routes through the back-press
        // dispatcher.
        supportFragmentManager.showOnce(tag = "TryHandwrittenDialog") {
            TryHandwrittenDialog.getInstance().apply {
                onUpgradePro = {
                    this@apply.startActivity(PremiumActivity.createIntent(this@ProcessingActivity, false))
                }
                onWatchRewardAd = {
                    this@ProcessingActivity.callRewardedBeforeAction {
                        onScanHandwrittenToText()
                    }
                }
                onCancel = {
                    this@ProcessingActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun checkNotificationForAndroid13(allow: ((Boolean) -> Unit)) {
        // On Android 13 and up the allow lambda is not called here; the permission launcher's
        // callback handles the result instead.
        if (isAndroid13()) {
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
        } else {
            allow.invoke(true)
        }
    }

    private fun runInBackground() {
        this.bringToBackground()
    }

    private fun downloadLanguageWithCheck() {
        // language index 5 is recognized through the scan worker instead of the Google recognizer
        if (appPreference.valueLanguageSelected == 5) {
            onScanHandwrittenToText()
        } else {
            scanImageTypedTextWithGoogle()
        }
    }

    private fun downloadWorker() {
        //cancel all work
        val workManager = WorkManager.getInstance(this)
        // Uses the same cancel, save-id, enqueue and watch order as scanWorker, with empty input
        // data.
        workManager.cancelAllWork()
        //create work
        val data: Data = Data.Builder().apply {
            //nothing
        }.build()

        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest
            .Builder(DownloadLanguageWorker::class.java)
            .setInputData(data)
            .build()
        // Saved before getDownloaderProcessWorker, which reads it back from preferences.
        appPreference.uuidDownloadWorker = workRequest.id.toString()
        val mWorkManager = WorkManager.getInstance(applicationContext)
        mWorkManager.enqueue(workRequest)
        getDownloaderProcessWorker {
            if (!it) {
                updateUIWhenDownloadLanguageSuccess()
                scanImageTypedTextWithGoogle()
            }
        }
    }

    /**
     * Observed on the main thread because onCompleted changes views. A failure is logged and then
     * offers the handwritten route through the dialog.
     */
    private fun scanImageTypedTextWithGoogle() {
        compositeDisposable.add(
            imageToTextRepository.scanImageTypedToText(
                destinationPath ?: "",
                appPreference.getRecognitionLanguageModel()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCompleted(it, true)
                }, {
                    Timber.e(it)
                    onShowErrorTyped()
                })
        )
    }

    private fun getDownloaderProcessWorker(onSuccess: ((Boolean) -> Unit)? = null) {
        if (appPreference.uuidDownloadWorker.isEmpty()) {
            return
        }
        val workManager = WorkManager.getInstance(applicationContext)
        val uuid: UUID = UUID.fromString(appPreference.uuidDownloadWorker)
        val workInfo: LiveData<WorkInfo> = workManager.getWorkInfoByIdLiveData(uuid)
        // Same lifecycle-bound pattern as getScannerProcessWorker, but RUNNING also forwards the
        // worker's progress data.
        workInfo.observe(this) { info ->
            when (info.state) {
                WorkInfo.State.ENQUEUED -> {
                }

                WorkInfo.State.RUNNING -> {
                    // Missing progress keys fall back to 0 and an empty total.
                    val progress = info.progress.getInt(DownloadLanguageWorker.DATA_PROGRESS, 0)
                    val total = info.progress.getString(DownloadLanguageWorker.DATA_TOTAL) ?: ""
                    updateProgressUI(progress, total)
                }

                WorkInfo.State.SUCCEEDED -> {
                    updateUIWhenDownloadLanguageSuccess()
                    appPreference.uuidDownloadWorker = ""
                    onSuccess?.invoke(true)
                }

                else -> {
                    appPreference.uuidDownloadWorker = ""
                    onSuccess?.invoke(false)
                }
            }
        }
    }

    /**
     * A progress of 40 with total "12 MB" shows as "Downloading <language> language: 40% of 12
     * MB". The total is whatever string the worker reported.
     */
    private fun updateProgressUI(percent: Int, total: String) {
        binding.lblProgress.text =
            "Downloading ${appPreference.languageForScanImageTypedText} language: $percent% of $total"
    }

    /**
     * Replaces the download text with the analysing message once the language is in place.
     */
    private fun updateUIWhenDownloadLanguageSuccess() {
        binding.lblProgress.text = getString(R.string.txt_ai_analyze_your_image)
    }
}
