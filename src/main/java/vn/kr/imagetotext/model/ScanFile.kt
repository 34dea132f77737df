/*
 * Describes a file found by a scan: its content Uri, path, name, timestamps, size, dimensions and
 * parent folder, plus a mutable selection flag. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and the boolean travels as an int. contentFile formats
 * dateAdded for display, and isPDF is decided only from the path suffix. File.toScanFile builds an
 * instance straight from a java.io.File with no Uri and no dimensions.
 */
package vn.kr.imagetotext.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import vn.kr.rington.common.extension.formatFileDate

data class ScanFile(
    val contentUri: Uri,
    val path: String,
    val name: String,
    val dateAdded: Long,
    val dateModified: Long,
    val size: Long,
    val width: Int,
    val height: Int,
    val parentId: Long,
    val parentName: String,
    var isSelected: Boolean = false
) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ScanFile::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    val contentFile: String
        get() {
            return formatFileDate(dateAdded)
        }

    /**
     * This check is case-sensitive, so "scan.pdf" gives true and "scan.PDF" gives false.
     */
    val isPDF: Boolean
        get() = path.endsWith(".pdf")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contentUri, flags)
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(dateAdded)
        parcel.writeLong(dateModified)
        parcel.writeLong(size)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(parentId)
        parcel.writeString(parentName)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * parentId is -1 here, while toScanFile uses 0, so the two defaults can be told apart.
         */
        val EMPTY = ScanFile(
            contentUri = Uri.EMPTY,
            path = "",
            name = "",
            dateAdded = 0,
            dateModified = 0,
            size = 0,
            width = 0,
            height = 0,
            parentId = -1,
            parentName = ""
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanFile> {
            override fun createFromParcel(parcel: Parcel): ScanFile = ScanFile(parcel)
            override fun newArray(size: Int): Array<ScanFile?> = arrayOfNulls(size)
        }
    }
}

/**
 * Both dates come from lastModified(), and width and height stay 0 because the file is not
 * decoded. File.length() gives 0 for a file that does not exist.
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
