package vn.kr.imagetotext.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import vn.kr.imagetotext.extension.saveScanData
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.rington.common.helper.AppPreference

/**
 * Sends the image at IMAGE_DATA to the handwriting OCR server and stores the result with
 * saveScanData, where ProcessingActivity reads it once the work has succeeded.
 */
class ScanImageWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    /**
     * Injected lazily through Koin, so the lookup happens on first use inside doWork.
     */
    private val imageToTextRepository: ImageToTextRepository by inject()

    private val appPreference: AppPreference by inject()

    override fun doWork(): Result {
        // Without a path there is nothing to scan; it fails at once.
        val path = inputData.getString(IMAGE_DATA) ?: return Result.failure()
        return try {
            // doWork already runs on a background thread, so blocking here for the request is
            // allowed.
            val scanData = imageToTextRepository.scanHandwritingImageToText(path).blockingGet()
            appPreference.saveScanData(scanData)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    companion object {
        const val IMAGE_DATA = "IMAGE_DATA"
    }
}
