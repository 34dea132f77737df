/*
 * Runs on WorkManager's background thread and blocks on the repository's download Single, so the
 * result reflects the whole batch. The language codes come from AppPreference at run time, not
 * from input data. Only progress reaches observers: the start and finish callbacks are empty, and
 * errors are only logged.
 */
package vn.kr.imagetotext.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import vn.kr.imagetotext.listener.TypedTextListener
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.rington.common.helper.AppPreference

/**
 * Downloads the recognition data of every code in codeForScanImageTypedText ("eng+vie" is two),
 * publishing DATA_PROGRESS (percent) and DATA_TOTAL (size text) as progress; it succeeds when
 * every download did.
 */
class DownloadLanguageWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val imageToTextRepository: ImageToTextRepository by inject()

    private val appPreference: AppPreference by inject()

    override fun doWork(): Result {
        val listener = object : TypedTextListener {
            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onError(messageError: String) {
                Timber.e(messageError)
            }

            override fun onProgress(percent: Int, total: String) {
                // Each call replaces the published progress, so observers see the latest percent
                // and size text.
                setProgressAsync(Data.Builder().putInt(DATA_PROGRESS, percent).putString(DATA_TOTAL, total).build())
            }
        }
        return try {
            val results = imageToTextRepository
                .downloadMultipleLanguageCode(appPreference.codeForScanImageTypedText, listener)
                .blockingGet()
            // Any false result, or an exception from blockingGet, fails the whole work. An empty
            // result list counts as success, because all() on an empty list is true.
            if (results.all { it }) Result.success() else Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    companion object {
        const val DATA_PROGRESS = "DATA_PROGRESS"
        const val DATA_TOTAL = "DATA_TOTAL"
    }
}
