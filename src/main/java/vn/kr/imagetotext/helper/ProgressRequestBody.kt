package vn.kr.imagetotext.helper

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(private val file: File, private val uploadCallbacks: UploadCallbacks) : RequestBody() {

    interface UploadCallbacks {
        fun onError()
        fun onFinish()
        fun onProgressUpdate(imagePath: String, percentage: Int)
    }

    override fun contentType(): MediaType? {
        return "image/*".toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The length is read once, before the loop. For an empty file the loop never runs, so
        // neither progress nor onFinish is posted.
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        FileInputStream(file).use { input ->
            val handler = Handler(Looper.getMainLooper())
            var uploaded: Long = 0
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                uploaded += read
                // update progress on UI thread
                handler.post(ProgressUpdater(file.absolutePath, uploaded, fileLength, uploadCallbacks))
                sink.write(buffer, 0, read)
                // onFinish runs on the UI thread too, after the final chunk is written and its
                // progress update.
                if (uploaded == fileLength) {
                    handler.post { uploadCallbacks.onFinish() }
                }
            }
        }
    }

    override fun contentLength(): Long {
        // This value must equal the number of bytes writeTo sends, because OkHttp uses it as the
        // request's fixed content length.
        return file.length()
    }

    class ProgressUpdater(
        private val imagePath: String,
        private val uploaded: Long,
        private val total: Long,
        private val uploadCallbacks: UploadCallbacks?
    ) : Runnable {

        override fun run() {
            // The multiplication is done in Long before integer division. For example, 4096 of
            // 10000 bytes gives 409600 / 10000 = 40 percent.
            uploadCallbacks?.onProgressUpdate(imagePath, (100 * uploaded / total).toInt())
        }
    }
}
