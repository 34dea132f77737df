/*
 * Declares the storage operations for scans, images, PDFs, text files and history records, each
 * returning an RxJava Single so callers receive one result or one error asynchronously. Most write
 * operations report their outcome as a Boolean, while conversions such as text-to-PDF or
 * HTML-to-PDF yield a String and pdfToImage yields a list of strings.
 */
package vn.kr.imagetotext.repository

import io.reactivex.rxjava3.core.Single
import kotlin.Pair
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.model.Album
import vn.kr.imagetotext.model.ScanFile

interface FileRepository {
    fun execute(command: String): Single<Boolean>

    fun insertScanInDB(scanFile: ScanFile): Single<Boolean>

    fun deleteImageInDB(scanFile: ScanFile): Single<Boolean>

    fun deleteFile(path: String): Single<Boolean>

    fun deleteFiles(paths: List<String>): Single<Boolean>

    fun getAllPdfFile(): Single<List<ScanFile>>

    fun getAllImageFileSelected(): Single<List<ScanFile>>

    fun getAllRecentFile(): Single<List<ScanFile>>

    fun getAlbumImage(): Single<List<Album>>

    fun getAllImages(bucketId: Long): Single<List<ScanFile>>

    fun deleteAllImageFileSelected(): Single<Unit>

    fun loadAllTextFromTxtFile(txtPath: String): Single<String>

    //insert History
    fun insertHistory(historyEntity: HistoryEntity): Single<Boolean>

    fun extractAllTextFromPdfWithoutSave(
        pdfPath: String,
        password: String?,
    ): Single<String>

    /**
     * History is read per HistoryType, so each type needs its own call.
     */
    fun getAllHistory(type: HistoryType): Single<List<HistoryEntity>>

    fun deleteHistory(historyEntity: HistoryEntity): Single<Boolean>

    fun htmlFileToPdf(
        htmlFile: String,
    ): Single<String>

    fun createAudio(command: String): Single<Boolean>

    fun textToTxt(text: String): Single<String>

    fun textToPdf(text: String): Single<String>

    fun pdfToImage(pdfPath: String, name:String, deviceWidth: Int, deviceHeight: Int): Single<List<String>>

    fun insertListImageInDB(scanFiles: List<ScanFile>): Single<Boolean>

    /**
     * Yields a pair of strings rather than a Boolean, so a rename hands two values back to the
     * caller.
     */
    fun editFileName(path: String, newName: String): Single<Pair<String, String>>

    fun updateHistory(oldPath: String, historyEntity: HistoryEntity): Single<Boolean>
}
