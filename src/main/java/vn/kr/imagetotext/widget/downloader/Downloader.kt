package vn.kr.imagetotext.widget.downloader

import java.io.File
import java.net.URL
import java.util.Locale
import vn.kr.imagetotext.listener.TypedTextListener

/**
 * Fetches "<lang>.traineddata" (Tesseract recognition data) into a folder, reporting progress to a
 * TypedTextListener. The source is the setting sourceUrl: any URL java.net.URL opens (http(s) or a
 * file: folder), ending with "/". The app names no data server, so it defaults to this machine's
 * Tesseract data folder (Debian's tesseract-ocr), overridable with -Dtessdata.url=...
 */
object Downloader {

    var sourceUrl: String = System.getProperty("tessdata.url", "file:/usr/share/tesseract-ocr/5/tessdata/")

    /**
     * Blocks until the file is stored; true when "<lang>.traineddata" is in dir afterwards. The
     * data is written to a ".part" file first, so a broken download never looks complete.
     */
    fun downloadTraningData(dir: File, lang: String, listener: TypedTextListener): Boolean {
        val target = File(dir, "$lang.traineddata")
        // An existing file counts as done without checking its size or content, and the listener
        // is never called.
        if (target.exists()) return true
        val part = File(dir, "$lang.traineddata.part")
        listener.onStart()
        return try {
            if (!dir.exists()) dir.mkdirs()
            val connection = URL("$sourceUrl$lang.traineddata").openConnection()
            // -1 when the source gives no length; then progress stays at 0 and the total shows
            // "?".
            val length = connection.contentLengthLong
            val totalText = formatSize(length)
            connection.getInputStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var done = 0L
                    var lastPercent = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // Example: 3 MB done of 12 MB gives 25. Progress is reported only when the
                        // percent changes, so about 101 calls at most.
                        val percent = if (length > 0) (done * 100 / length).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            listener.onProgress(percent, totalText)
                        }
                    }
                }
            }
            // A failed rename is reported like any other error, and the .part file is removed.
            if (!part.renameTo(target)) throw IllegalStateException("Cannot store ${target.name}")
            listener.onFinish()
            true
        } catch (e: Exception) {
            // Partial data is removed so the next call starts over.
            part.delete()
            listener.onError(e.message ?: "Download $lang fail")
            false
        }
    }

    private fun formatSize(bytes: Long): String = when {
        bytes < 0 -> "?"
        // Example: 5,242,880 bytes gives "5.0 MB" and 512,000 gives "500 KB"; Locale.US keeps a
        // dot as the decimal mark.
        bytes >= 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        else -> String.format(Locale.US, "%d KB", bytes / 1024)
    }
}
