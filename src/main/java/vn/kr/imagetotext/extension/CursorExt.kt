/*
 * Runs ContactsContract and MediaStore queries and turns the resulting cursors into sizes, file
 * paths or lists of ScanFile. Each *Cursor function builds a projection, a selection and a sort
 * order. Its mime-type list supplies both the "?" placeholders and the selectionArgs, so the two
 * always have the same count. The getAll* and getScanFileFromPath functions call those cursor
 * builders, look up column indexes once, and read each row with null checks. They build a content
 * Uri from _ID and close the cursor before returning. Cursors returned directly by the *Cursor
 * functions belong to the caller, who must close them.
 */
package vn.kr.imagetotext.extension

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import timber.log.Timber
import vn.kr.imagetotext.model.DocumentType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.listMimeTypeImage
import vn.kr.rington.common.extension.listMimeTypeDocument
import vn.kr.rington.common.extension.listMimeTypeExcel
import vn.kr.rington.common.extension.listMimeTypeHtml
import vn.kr.rington.common.extension.listMimeTypePPT
import vn.kr.rington.common.extension.listMimeTypePdf
import vn.kr.rington.common.extension.listMimeTypeTxt
import vn.kr.rington.common.extension.listMimeTypeWord
import vn.kr.rington.common.extension.orEmpty

/**
 * Queries every contact with id, name, photo Uri and phone flag, with no filter and the provider's
 * default order. The result is null when the resolver cannot reach the provider.
 */
fun Context.contactCursor(): Cursor? {
    val uri = ContactsContract.Contacts.CONTENT_URI

    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Contacts.HAS_PHONE_NUMBER
    )

    return contentResolver.query(uri, projection, null, null, null)
}

fun Context.videoFileCursor(): Cursor? {
    // On API 29 and up the collection Uri is built for the external volume; older releases use the
    // legacy constant for the same external storage.
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    val projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.DATA,
        MediaStore.Images.Media.DATE_MODIFIED
    )
    // Newest videos come first; the extra space before DESC is harmless in SQL.
    val sortOrder = MediaStore.Video.Media.DATE_ADDED + "  DESC"

    return contentResolver.query(
        collection,
        projection,
        null, null,
        sortOrder
    )

}

/**
 * Uses the open descriptor's length first, then the provider's _size column for content Uris. It
 * returns -1 when neither gives a value, so callers must treat -1 as unknown.
 */
fun Uri.length(contentResolver: ContentResolver): Long {
    val assetFileDescriptor = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }

    // use closes the descriptor. A failed open (null) and an unknown descriptor length
    // (AssetFileDescriptor.UNKNOWN_LENGTH is -1) both fall through to the column lookup.
    val size = assetFileDescriptor?.use { it.length } ?: -1L
    if (size != -1L) return size

    // The scheme comparison is case-sensitive. Only content Uris have a provider to ask, so a file
    // Uri with an unknown length ends at -1.
    if (scheme.equals("content", false)) {
        val cursor: Cursor? = contentResolver.query(this, arrayOf("_size"), null, null, null)
        cursor?.use {
            val sizeIndex: Int = it.getColumnIndex("_size")
            if (sizeIndex != -1) {
                // The moveToFirst result is not checked; with zero rows getLong throws, and
                // runCatching turns that into -1.
                it.moveToFirst()
                return runCatching {
                    it.getLong(sizeIndex)
                }.getOrDefault(-1L)
            }
        }
    }

    return -1L
}

/**
 * Returns null only when the query itself returns null. A cursor with no row, no DATA column or a
 * null value yields an empty string instead.
 */
fun getFilePathFromContentUri(
    contentUri: Uri,
    contentResolver: ContentResolver
): String? {
    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
    val cursor: Cursor? = contentResolver.query(contentUri, filePathColumn, null, null, null)

    if (cursor == null) {
        return null
    }
    val columnIndex = cursor.getColumnIndex(filePathColumn.firstOrNull())
    val path = (if (!cursor.moveToFirst() || columnIndex < 0 || cursor.isNull(columnIndex)) {
        null
    } else {
        cursor.getString(columnIndex)
    }) ?: ""

    cursor.close()
    return path
}

/**
 * images
 */
const val BUCKET_ID_ALL = -1L
/**
 * Reads every matching image row into a ScanFile, in the cursor's order (newest modification
 * first). A null cursor gives an empty list.
 */
fun Context.getAllImages(bucketId: Long = BUCKET_ID_ALL): List<ScanFile> {

    val cursor = imageFileCursor(bucketId) ?: return listOf()
    val imageList = mutableListOf<ScanFile>()

    val idIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
    val displayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
    val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
    val folderNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
    val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
    val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
    val bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)

    // A fresh cursor sits before the first row, so moveToNext visits row 0 first; the count check
    // ends the loop at once for an empty result.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(idIdx)
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val path = (if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex))
            ?: ""
        val folderName = (if (cursor.isNull(folderNameIndex)) null else cursor.getString(folderNameIndex))
            ?: ""
        val bucketId = (if (cursor.isNull(bucketIdIndex)) null else cursor.getLong(bucketIdIndex)).orEmpty()

        var width = if (cursor.isNull(widthIndex)) 0 else cursor.getInt(widthIndex)
        var height = if (cursor.isNull(heightIndex)) 0 else cursor.getInt(heightIndex)
        // A null column was read as 0, so a missing or non-positive width or height is replaced by
        // bounds read from the file at path.
        if (width <= 0 || height <= 0) {
            // MediaStore has no usable dimensions, read them from the file
            val rect = getBoundsFromFile(path)
            width = rect.width()
            height =  rect.height()
            Timber.e("AAAAA check width = $width, height = $height")
        }
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
        )
        // Arguments are positional. The two 0L fill the slots that getAllRecentFile fills with the
        // modification time.
        imageList.add(
            ScanFile(
            contentUri,
            path,
            name.orEmpty(), 0L, 0L,
            size.orEmpty(),
            width,
            height,
            bucketId,
            folderName)
        )
    }
    cursor.close()
    return imageList
}

/**
 * Returns images newest-modified first, either from one bucket or from all buckets. The caller
 * owns and must close the cursor.
 */
fun Context.imageFileCursor(bucketId: Long = BUCKET_ID_ALL): Cursor? {

    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    // One "?" is emitted per mime type, e.g. three types give "mime_type IN(?,?,?)". The same list
    // is passed as selectionArgs.
    val whereIn = listMimeTypeImage()
    val whereCond = MediaStore.MediaColumns.MIME_TYPE +
            whereIn.joinToString(separator = ",", prefix = " IN(", postfix = ")") { "?" }


    // A specific bucket is matched by its numeric id, inlined as a literal, and skips the
    // Android/data exclusion. The all-buckets branch drops paths under Android/data/ and, on
    // Android 13, names starting with a dot.
    val selection = if (bucketId != BUCKET_ID_ALL) {
        "$whereCond AND ${MediaStore.Images.Media.BUCKET_ID} = $bucketId"
    } else {
        // set select default exclude data Android
        if (isAndroid13()) {
            MediaStore.Images.Media.DATA + " NOT LIKE" + " '%Android/data/%'" + " AND " + whereCond + " AND " +
                    MediaStore.Images.Media.DISPLAY_NAME + " NOT LIKE '.%'"
        } else {
            MediaStore.Images.Media.DATA + " NOT LIKE" + " '%Android/data/%'" + " AND " +
                    whereCond
        }
    }


    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

    return contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        whereIn,
        sortOrder
    )

}

/**
 * Matches rows whose DATA equals path exactly, bound as an argument; SQLite accepts == as
 * equality.
 */
fun Context.imageFileCursorByPath(path: String): Cursor? {

    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID
    )

    val whereCond =  MediaStore.Images.Media.DATA + " == ?"

    val sortOrder = MediaStore.Images.Media.DATE_ADDED + "  DESC"

    return contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        whereCond,
        arrayOf(path),
        sortOrder
    )

}

/**
 * Builds a ScanFile from the first matching row only. ScanFile.EMPTY is returned when the query
 * gives null or no row, and the cursor is closed on both return paths.
 */
fun Context.getScanFileFromPath(originPath: String): ScanFile {
    val cursor = imageFileCursorByPath(originPath) ?: return ScanFile.EMPTY
    val idIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
    val displayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
    val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
    val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
    val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
    val folderNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
    if (cursor.count > 0 && cursor.moveToFirst()) {
        val id = cursor.getLong(idIdx)
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val path = (if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex))
            ?: ""
        val folderName = (if (cursor.isNull(folderNameIndex)) null else cursor.getString(folderNameIndex))
            ?: ""
        // The bucket column index is looked up per call here. getColumnIndexOrThrow throws if the
        // projection lacks it.
        val bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
        val bucketId = (if (cursor.isNull(bucketIdIndex)) null else cursor.getLong(bucketIdIndex)).orEmpty()
        var width = if (cursor.isNull(widthIndex)) 0 else cursor.getInt(widthIndex)
        var height = if (cursor.isNull(heightIndex)) 0 else cursor.getInt(heightIndex)
        if (width <= 0 || height <= 0) {
            // MediaStore has no usable dimensions, read them from the file
            val rect = getBoundsFromFile(path)
            width = rect.width()
            height =  rect.height()
            Timber.e("AAAAA check width = $width, height = $height")
        }
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
        )
        // also closes the cursor after the ScanFile is built and before it is returned.
        return ScanFile(
            contentUri,
            path,
            name.orEmpty(), 0L, 0L,
            size.orEmpty(),
            width,
            height,
            bucketId,
            folderName).also { cursor.close() }
    }
    cursor.close()
    return ScanFile.EMPTY
}

/**
 * recent file
 */

fun Context.recentFileCursor(): Cursor? {

    // Builds a cursor over PDF and image files modified within the last 15 days, newest first. It
    // returns null when the query throws IllegalArgumentException.
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.DATA
    )

    val calendar = Calendar.getInstance() //Get the Calendar instance
    calendar.add(Calendar.DAY_OF_MONTH, -15) // go back 15 days, only files of the last 15 days are wanted
    // DATE_MODIFIED is stored in seconds, so the millisecond cutoff is divided by 1000. For
    // example, a now of 1,700,000,000,000 ms gives about 1,698,704,000 s, which is 1,296,000 s
    // earlier.
    val last15DaySeconds = calendar.time.time / 1000L
    // PDF types come first, then image types; the placeholders below are generated from this
    // combined list, so their count matches.
    val whereIn = mutableListOf<String>().apply {
        addAll(listMimeTypePdf())
        addAll(listMimeTypeImage())
    }

    val whereCond = MediaStore.MediaColumns.MIME_TYPE +
            whereIn.joinToString(separator = ",", prefix = " IN(", postfix = ")") { "?" }

    // The cutoff is inlined as a number rather than a bound "?", which keeps the selectionArgs
    // aligned with the IN placeholders only.
    val whereClause = MediaStore.Files.FileColumns.DATE_MODIFIED + " >=" + last15DaySeconds

    // set select default exclude data Android
    val selection = if (isAndroid13()) {
        MediaStore.Images.Media.DATA + " NOT LIKE" + " '%Android/data/%'" + " AND " + whereCond + " AND " + whereClause + " AND " +
                MediaStore.Images.Media.DISPLAY_NAME + " NOT LIKE '.%'"
    } else {
        MediaStore.Images.Media.DATA + " NOT LIKE" + " '%Android/data/%'" + " AND " + whereCond + " AND " + whereClause
    }


    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    var cursor: Cursor?
    try {
        cursor = contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            whereIn.toTypedArray(),
            sortOrder
        )
    }catch (e: IllegalArgumentException){
        // A rejected query becomes null, and getAllRecentFile then returns an empty list instead
        // of propagating the exception.
        cursor = null
    }
    return cursor
}



/**
 * Indexes come from getColumnIndex, and the Range lint warning about a possible -1 is suppressed.
 */
@SuppressLint("Range")
fun Context.getAllRecentFile(): List<ScanFile> {

    val cursor = recentFileCursor() ?: return listOf()
    val resultList = mutableListOf<ScanFile>()


    val idIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
    val dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(idIdx)
        val name = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
        val duration = if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)
        val size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
        val dateModified = if (cursor.isNull(dateModifiedIndex)) null else cursor.getLong(dateModifiedIndex)
        val data = (if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex))
            ?: ""


        val contentUri = ContentUris.withAppendedId(
            MediaStore.Files.getContentUri("external"),
            id
        )
        // The modification time fills both date slots; dimensions, bucket id and parentName are
        // left at fixed defaults for these files.
        resultList.add(ScanFile(
            contentUri,
            data,
            name.orEmpty(), dateModified.orEmpty(), dateModified.orEmpty(),
            size.orEmpty(),
            0,
            0,
            0L,
            parentName = ""
        )
        )
    }
    cursor.close()
    // Re-sorts by dateAdded, which here holds the modification time, and keeps at most 10 rows,
    // e.g. 25 recent files give the 10 newest.
    return resultList.sortedByDescending { it.dateAdded }.take(10)
}

/**
 * document file
 */

fun Context.documentFileCursor(documentType: DocumentType): Cursor? {

    // Builds a cursor over documents whose mime type belongs to the chosen DocumentType, excluding
    // paths under Android/data/, newest modified first.
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATA
    )

    // The when expression must cover every DocumentType entry. OTHER maps to the plain-text mime
    // list.
    val whereIn = when(documentType){
        DocumentType.ALL -> listMimeTypeDocument()
        DocumentType.PDF -> listMimeTypePdf()
        DocumentType.WORD -> listMimeTypeWord()
        DocumentType.EXCEL -> listMimeTypeExcel()
        DocumentType.PPT -> listMimeTypePPT()
        DocumentType.OTHER -> listMimeTypeTxt()
        DocumentType.HTML -> listMimeTypeHtml()
    }

    val whereCond = MediaStore.MediaColumns.MIME_TYPE +
            whereIn.joinToString(separator = ",", prefix = " IN(", postfix = ")") { "?" }

    // set select default exclude data Android
    val selection = MediaStore.Images.Media.DATA + " NOT LIKE" + " '%Android/data/%'" + " AND " + whereCond


    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    return contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        selection,
        whereIn,
        sortOrder
    )
}



/**
 * Converts each document row into a ScanFile with the row's content Uri, path, name, date added
 * and size. A null cursor gives an empty list.
 */
@SuppressLint("Range")
fun Context.getAllDocumentFile(documentType: DocumentType = DocumentType.ALL): List<ScanFile> {

    val cursor = documentFileCursor(documentType)
    val resultList = mutableListOf<ScanFile>()
    if (cursor == null) return resultList


    val idIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
    val displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
    val dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
    val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)

    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(idIdx)
        val uri = ContentUris.withAppendedId(
            MediaStore.Files.getContentUri("external"),
            id
        )

        var name = (if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)).orEmpty()
        val size = (if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)).orEmpty()
        val dateAdded = (if (cursor.isNull(dateAddedIndex)) null else cursor.getLong(dateAddedIndex)).orEmpty()
        val data = (if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex))
            ?: ""

        // fall back to the file name from the path when there is no display name
        if (name.isEmpty()) name = File(data).name

        // The date added fills both date slots; width, height and bucket id stay at 0.
        resultList.add(ScanFile(
            uri,
            data,
            name, dateAdded, dateAdded,
            size,
            0,
            0,
            0L,
            parentName = ""
        )
        )
    }
    cursor.close()
    // Rows keep the provider's order, newest modification first, with no limit on count.
    return resultList
}
