package vn.kr.imagetotext.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import vn.kr.imagetotext.Constants
import vn.kr.rington.common.extension.checkFileOK
import vn.kr.rington.common.extension.formatDateTime

object FileHelper {
    /**
     * Retrieve the original path from a URI
     * @param context Context to use
     * @param uriPath The URI of the file to get the path from
     * @param outputFile The file the content is copied to when no path can be resolved
     * @return The path of the file, if there is no valid path, the content will be copied to a new file with the output
     */
    private fun getRealPathFromURI(context: Context, uriPath: Uri?, outputFile: File): String {
        if (uriPath == null) return ""

        /* check first path from uri */
        var realPath = firstGetPath(uriPath)
        if (realPath.isNotEmpty()) return realPath


        try {
            realPath = processUri(context, uriPath)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // The path from processUri is only trusted when it names an existing regular file;
        // otherwise the content is copied instead.
        if (File(realPath).isFile && File(realPath).exists()) {
            return realPath
        }

        //copy file when no path was found
        return realPath.ifBlank {
            copyFile(context, uriPath, outputFile)
        }
    }

    /**
     * Get the path of the file that is checked so that it exists, copy the content if it does not exist to the generated file
     * @return return the Path (File) to the file where it should exist
     */
    fun getPathFromUriWithCopyFileIfNeed(context: Context, uriPath: Uri): File {
        // Created on demand; mkdirs failing is not checked, so a later write to this folder can
        // fail inside copyFile and yield "".
        val folderCanSave = File(Constants.SCAN_PATH).apply { if (!exists()) mkdirs() }

        var outputFile = File(folderCanSave, "Pdf_" + formatDateTime(System.currentTimeMillis()) + ".pdf")
        val realPath = getRealPathFromURI(context, uriPath, outputFile)

        val file = File(realPath)
        // Readable paths are returned as-is with no copy, so the result can point outside
        // SCAN_PATH.
        if (file.canRead()) {
            return file
        } else if (file.isFile && file.exists()) {
            var nameExport = file.nameWithoutExtension
            nameExport = nameExport.ifBlank { "Pdf_" + formatDateTime(System.currentTimeMillis()) }
            val exportFolderPath = folderCanSave.absolutePath
            // Reuses the source file's name inside SCAN_PATH, adding _0, _1 and so on until the
            // name is free, so an existing export is never overwritten.
            outputFile = checkFileExist(exportFolderPath, nameExport, "pdf")
        }
        // file not readable
        val copyPath = copyFile(context, uriPath, outputFile)
        return File(copyPath)
    }

    /**
     * Returns the File (path) that needs to be written to, renames it if it exists
     * @param folderSave folder in which the file will be written to
     * @param fileName the name of the file
     * @param extension the file extension
     * @sample: Pdf.pdf, if the file exists, the result will be: Pdf_0.pdf. If it also exists, it will continue: Pdf_1.pdf
     */
    private fun checkFileExist(folderSave: String, fileName: String, extension: String): File {
        return run {
            var file = File(folderSave, "$fileName.$extension")
            var index = 0
            // Example: with Pdf.pdf and Pdf_0.pdf taken, the loop returns Pdf_1.pdf. The check and
            // later write are separate, so a file created in between is overwritten.
            while (file.exists()) {
                file = File(folderSave, "${fileName}_$index.$extension")
                index++
            }
            file
        }
    }

    private fun firstGetPath(pathUri: Uri): String {
        var result: String
        val path = pathUri.path ?: ""
        //check file exits
        val file = File(path)

        // The raw URI path is tried first; for file URIs it is already a filesystem path.
        if (file.checkFileOK()) return file.absolutePath

        /** 1. document/primary: */
        if (path.contains("/document/primary:")) {
            // Example: "/document/primary:Download/a.pdf" becomes
            // "/storage/emulated/0/Download/a.pdf"; replaceBefore drops any prefix before the
            // storage root.
            result = path.replace("/document/primary:", "/storage/emulated/0/")
                .replaceBefore("/storage/emulated/0", "")
            if (File(result).checkFileOK()) return result
        }
        /** 2. document/raw: */
        if (path.contains("/document/raw:")) {
            result = path.replace("/document/raw:", "/storage/emulated/0/")
                .replaceBefore("/storage/emulated/0", "")
            if (File(result).checkFileOK()) return result
        }
        /** 3. /storage/emulated/0 */
        if (path.contains("/storage/emulated/0")) {
            result = path.replaceBefore("/storage/emulated/0", "")
            if (File(result).checkFileOK()) return result
        }

        /* rebuild the path from the segments after the first one */
        val listSegments = mutableListOf<String>()
        // Segment 0 is the provider part such as "document", so it is skipped and the rest is
        // rebased onto the primary storage root.
        for ((index, segment) in (pathUri.pathSegments ?: listOf()).withIndex()) {
            if (index != 0) { // remove document/primary:
                listSegments.add(segment)
            }
        }
        if (listSegments.isNotEmpty()) {
            listSegments.add(0, "/storage/emulated/0")
            val rebuiltPath = listSegments.joinToString("/") { it }
            if (File(rebuiltPath).checkFileOK()) return rebuiltPath
        }

        return ""
    }

    private fun processUri(context: Context, uri: Uri): String {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id looks like "primary:Download/a.pdf"; split[0] is the volume,
                // split[1] the relative path. An id with no colon throws on split[1], which the
                // caller catches.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val type = split[0]
                // Only the primary volume is mapped; other volumes fall through and return "".
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // Some download ids are a raw filesystem path prefixed with "raw:"; parsing it
                // yields that path directly.
                if (id?.startsWith("raw:/") == true) {
                    return Uri.parse(id).path ?: return ""
                } else {
                    val contentUriPrefixesToTry = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads"
                    )
                    var result = ""
                    // Both download tables are tried in order and the first non-empty _data value
                    // wins; a non-numeric id makes toLong throw.
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        result = getDataColumn(
                            context,
                            ContentUris.withAppendedId(
                                Uri.parse(contentUriPrefix),
                                id!!.toLong()
                            ),
                            null,
                            null
                        )
                        if (!TextUtils.isEmpty(result)) return result
                    }
                    return result
                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // An unknown type leaves contentUri null, so getDataColumn hits uri!!, catches it
                // and returns "".
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }

                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }

                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(context, contentUri, selection, selectionArgs)
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                return getDataColumn(context, uri, null, null)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path ?: return ""
        }
        return ""
    }

    private fun copyFile(context: Context, srcUri: Uri, targetFile: File): String {
        try {
            val inputStream = context.contentResolver.openInputStream(srcUri)
            // A null stream means nothing is copied and "" is returned.
            inputStream?.use {
                FileOutputStream(targetFile).use { out ->
                    // Copy the bits from input stream to output stream
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream; 0 would also stop the loop.
                    while (inputStream.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }
                }
                return targetFile.absolutePath
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun getContentName(resolver: ContentResolver, uri: Uri): String? {
        val cursor = resolver.query(uri, null, null, null, null) ?: return null
        // With an empty cursor, getString throws; the cursor is not closed on the early null
        // return.
        cursor.moveToFirst()
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        if (nameIndex < 0) {
            return null
        }

        val name = cursor.getString(nameIndex)
        cursor.close()
        return name
    }

    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String {
        var cursor: Cursor? = null
        // The _data column holds a filesystem path; providers may leave it empty or not expose it,
        // giving "".
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(
            column
        )

        try {
            cursor =
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(column)
                // A null column value or a missing column (index -1) makes this throw, which the
                // catch turns into "".
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            if (cursor != null) cursor.close()
        }
        return ""

    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
