/*
 * Wraps file-system work, media-store queries, Room-style DAO calls and PDF/text conversions as
 * RxJava Singles for the rest of the app. Most methods wrap blocking work in fromCallable and
 * subscribe on the io scheduler. Methods that create, rename or delete files chain a second Single
 * that completes only when the rescanPath callback fires, so callers are notified after the media
 * index has been refreshed. History for IMAGE_TO_PDF comes from the scan folder on disk, while the
 * other history types and the image selection are stored through the two DAOs.
 */
package vn.kr.imagetotext.repository.impl

import android.content.Context
import com.itextpdf.html2pdf.ConverterProperties
import com.itextpdf.html2pdf.HtmlConverter
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import vn.kr.imagetotext.Constants
import vn.kr.imagetotext.extension.getAllDocumentFile
import vn.kr.imagetotext.extension.getAllImages
import vn.kr.imagetotext.extension.getAllRecentFile
import vn.kr.imagetotext.extension.getHistoriesPDF
import vn.kr.imagetotext.helper.database.FileDao
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryFileDao
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.helper.database.toFileEntity
import vn.kr.imagetotext.model.Album
import vn.kr.imagetotext.model.DocumentType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.ui.txt_to_pdf.converter.HtmlToPdfConvertor
import vn.kr.imagetotext.utils.ImageUtil
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.helper.FileCommand

/**
 * The context drives file commands, media queries and rescans; historyFileDao holds conversion
 * history and fileDao holds the current image selection.
 */
class FileRepositoryImpl(
    private val context: Context,
    private val historyFileDao: HistoryFileDao,
    private val fileDao: FileDao
) : FileRepository {

    /*
   * not supported: always emits false
   */
    override fun execute(command: String): Single<Boolean> {
        return Single.fromCallable {

            return@fromCallable false
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Like execute, this ignores the command and always emits false.
     */
    override fun createAudio(command: String): Single<Boolean> {
        return Single.fromCallable {

            return@fromCallable false
        }.subscribeOn(Schedulers.io())
    }

    /*
    * delete file, then rescan its path
    */
    override fun deleteFile(path: String): Single<Boolean> {
        // Emits whether the delete command exited with 0. The Single completes only when the
        // rescan callback fires, so a callback that never runs leaves it pending.
        return Single.fromCallable {
            FileCommand.executeDelete(context, listOf(path))
        }.flatMap { count ->
            Single.create<Boolean> {
                context.rescanPath(path) {
                    it.onSuccess(count == 0)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteFiles(paths: List<String>): Single<Boolean> {
        return Single.fromCallable {
            FileCommand.executeDelete(context, paths)
        }.flatMap { count ->
            Single.create<Boolean> {
                // Only the first path is rescanned after a batch delete, and the emitted flag
                // covers the whole batch.
                context.rescanPath(paths.firstOrNull() ?: "") {
                    it.onSuccess(count == 0)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /*
    * edit file name
    */
    override fun editFileName(path: String, newName: String): Single<Pair<String, String>> {

        return Single.fromCallable {
            // The command returns a pair of paths, used as the old and new locations to rescan.
            FileCommand.executeRenameFile(context, path, newName)
        }.flatMap {
            // The rescans are nested so the second starts only after the first finishes, and the
            // Single emits only after both callbacks have run.
            Single.create<Pair<String, String>> { emit ->
                context.rescanPath(it.first) {
                    context.rescanPath(it.second) {
                        emit.onSuccess(it)
                    }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /*
    * get all images in folder
    */
    override fun getAllImages(bucketId: Long): Single<List<ScanFile>> {
        return Single.fromCallable {
            context.getAllImages(bucketId)
        }.subscribeOn(Schedulers.io())
    }


    /*
    * get all recent files
    */
    override fun getAllRecentFile(): Single<List<ScanFile>> {
        return Single.fromCallable {
            context.getAllRecentFile()
        }.subscribeOn(Schedulers.io())
    }

    /*
    * group all images into albums by parent folder
    */
    override fun getAlbumImage(): Single<List<Album>> {
        return Single.fromCallable {
            context.getAllImages()
        }.map { imageList ->
            val bucketedMap = imageList.groupBy { it.parentId }
            bucketedMap.entries.map {
                // The album name and thumbnail are taken from the first image in the group.
                Album(
                    bucketId = it.key,
                    bucketName = it.value.firstOrNull()?.parentName ?: "",
                    totalImage = it.value.size,
                    thumbnail = it.value.firstOrNull()?.path ?: ""

                )
            }
        }
            .subscribeOn(Schedulers.io())
    }

    override fun insertHistory(historyEntity: HistoryEntity): Single<Boolean> {
        return Single.fromCallable {
            historyFileDao.insertHistory(historyEntity)
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllHistory(type: HistoryType): Single<List<HistoryEntity>> {
        // IMAGE_TO_PDF history is rebuilt from the PDFs in the scan folder rather than read from
        // the DAO. This branch has no subscribeOn, so the listing runs on the subscriber's thread.
        if (type == HistoryType.IMAGE_TO_PDF) {
            return Single.fromCallable {
                getHistoriesPDF(Constants.SCAN_PATH)
            }
        }

        return historyFileDao.findAllWithType(type.rawValue)
            .subscribeOn(Schedulers.io())

    }

    override fun deleteHistory(historyEntity: HistoryEntity): Single<Boolean> {
        if (historyEntity.historyType == HistoryType.IMAGE_TO_PDF) {
            // IMAGE_TO_PDF entries stand for files on disk, so removing one deletes the file and
            // rescans its path instead of touching the database.
            return deleteFile(historyEntity.path)
        }
        return Single.fromCallable {
            historyFileDao.delete(historyEntity)
            // The result is true whenever the DAO call returns. A thrown exception reaches the
            // subscriber through onError instead.
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
    }

    override fun insertScanInDB(scanFile: ScanFile): Single<Boolean> {

        return Single.fromCallable {
            fileDao.insertImageFile(scanFile.toFileEntity())
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
    }

    override fun insertListImageInDB(scanFiles: List<ScanFile>): Single<Boolean> {

        return Single.fromCallable {
            fileDao.insertAll(scanFiles.map { it.toFileEntity() })
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteImageInDB(scanFile: ScanFile): Single<Boolean> {

        return Single.fromCallable {
            fileDao.deleteImageFile(scanFile)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllImageFileSelected(): Single<List<ScanFile>> {

        // findAll already returns a Single, so the entities are mapped to ScanFile inside it, and
        // no fromCallable wrapper is needed.
        return fileDao.findAll().map {
            it.map { it.toScanFile() }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Clears the stored selection through deleteAll and emits Unit.
     */
    override fun deleteAllImageFileSelected(): Single<Unit> {

        return Single.fromCallable {
            fileDao.deleteAll()
            return@fromCallable Unit

        }.subscribeOn(Schedulers.io())
    }

    override fun updateHistory(oldPath: String, historyEntity: HistoryEntity): Single<Boolean> {

        return Single.fromCallable {
            // The stored row is found by oldPath, so this works even when the entity's own path
            // has changed.
            historyFileDao.updateHistory(oldPath, historyEntity)
        }.subscribeOn(Schedulers.io())
    }

    override fun textToPdf(text: String): Single<String> {
        // The millisecond timestamp keeps output names distinct between calls. The parent folder
        // is created now and checked again inside the callable, before the file is written.
        val outputPath = "${Constants.SAVE_AS_PATH}/txtToPdf_${System.currentTimeMillis()}.pdf"
        val outputFile = File(outputPath)

        if (outputFile.parentFile?.exists() != true) {
            outputFile.parentFile?.mkdirs()
        }

        return Single.fromCallable {

            val file = File(outputPath)

            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // The text is parsed as HTML, so markup in it is rendered rather than printed
            // literally.
            HtmlConverter.convertToPdf(
                text,
                PdfWriter(file),
                ConverterProperties()
            )

        }.flatMap {
            // The rescan starts only after the converter has returned, so the media index sees the
            // finished file before the path is emitted.
            Single.create<String> { emit ->
                context.rescanPath(outputPath) {
                    emit.onSuccess(outputPath)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun textToTxt(text: String): Single<String> {
        // Unlike textToPdf, this method writes the file but does not rescan its path.
        val outputPath = "${Constants.SAVE_AS_PATH}/textToTxt_${System.currentTimeMillis()}.txt"

        val outputFile = File(outputPath)

        if (outputFile.parentFile?.exists() != true) {
            outputFile.parentFile?.mkdirs()
        }

        return Single.fromCallable {
            // FileWriter truncates an existing file.
            FileWriter(outputFile).use { fileWriter ->
                fileWriter.append(text)
                fileWriter.flush()
            }
            outputPath
        }.subscribeOn(Schedulers.io())

    }

    override fun loadAllTextFromTxtFile(txtPath: String): Single<String> {
        return Single.fromCallable {
            // FileReader decodes with the platform default charset, and use closes the reader even
            // if reading fails.
            FileReader(txtPath).use { reader -> reader.readText() }
        }.subscribeOn(Schedulers.io())
    }

    override fun htmlFileToPdf(htmlFile: String): Single<String> {

        // This method uses the same txtToPdf_ prefix and folder as textToPdf.
        val outputPath = "${Constants.SAVE_AS_PATH}/txtToPdf_${System.currentTimeMillis()}.pdf"

        return Single.create<String> { singleEmitter ->
            val file = File(outputPath)

            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }

            // The conversion reports its result through callbacks, so Single.create is used, and
            // the emitter finishes only when one of them is called. This chain has no subscribeOn,
            // so its setup runs on the subscriber's thread.
            val converter = HtmlToPdfConvertor(context)
            converter.setJavaScriptEnabled(true)
            converter.convert(
                file, htmlFile,
                { exception ->
                    singleEmitter.onError(Throwable(exception.message ?: ""))
                },
                {
                    singleEmitter.onSuccess(it.absolutePath)
                })
        }.flatMap {
            Single.create { emit ->
                context.rescanPath(it) {
                    emit.onSuccess(it)
                }
            }
        }
    }

    override fun getAllPdfFile(): Single<List<ScanFile>> {
        return Single.fromCallable {
            context.getAllDocumentFile(documentType = DocumentType.PDF)
        }.subscribeOn(Schedulers.io())

    }

    override fun extractAllTextFromPdfWithoutSave(pdfPath: String, password: String?): Single<String> {
        return Single.fromCallable {
            val sb = StringBuilder()

            // The password, when given, is passed as bytes to open an encrypted PDF.
            val pdfReader = PdfReader(pdfPath, password?.toByteArray())
            val pageCount = pdfReader.numberOfPages

            try {
                // Pages are numbered from 1. Each page is stripped of characters at or below a
                // space and followed by a newline. For example, pages " a " and "" give "a\n\n".
                for (i in 1..pageCount) {
                    sb.append(PdfTextExtractor.getTextFromPage(pdfReader, i).trim { it <= ' ' })
                        .append("\n")
                }
            } finally {
                // The reader is closed in the finally block even when extraction throws. The page
                // count is read before the try, so a failure there skips the close.
                pdfReader.close()
            }
            // If every page yields only whitespace, the text is treated as empty and an error is
            // raised instead of returning blank text.
            if (sb.toString().trim()
                    .isEmpty())
                throw RuntimeException("The chosen PDF has no text to extract!")
            sb.toString()
        }.subscribeOn(Schedulers.io())
    }

    override fun pdfToImage(
        pdfPath: String,
        name: String,
        deviceWidth: Int,
        deviceHeight: Int
    ): Single<List<String>> {

        return Single.fromCallable {
            // An empty withoutPages list is passed, and the image paths come back as
            // ImageUtil.pdfToImage returns them.
            return@fromCallable ImageUtil.pdfToImage(
                context = context,
                pdfPath = pdfPath,
                name = name,
                withoutPages = mutableListOf(),
                deviceWidth = deviceWidth,
                deviceHeight = deviceHeight
            )
        }.subscribeOn(Schedulers.io())
    }
}
