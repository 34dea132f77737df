@file:JvmName("ScanFileKt")

package vn.kr.imagetotext.model

import android.net.Uri
import java.io.File

/**
 * The file modification time fills both date fields. No media lookup is done, so the Uri is empty,
 * the dimensions are 0 and parentId is 0.
 */
fun File.toScanFile() = ScanFile(
    contentUri = Uri.EMPTY,
    path = absolutePath,
    name = name,
    dateAdded = lastModified(),
    dateModified = lastModified(),
    size = length(),
    width = 0,
    height = 0,
    parentId = 0,
    parentName = ""
)
