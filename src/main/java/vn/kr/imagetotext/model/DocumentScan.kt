/*
 * Parcelable record of one scanned page: source path, optional bitmap, corner quad, optional
 * cropped path and a detected flag. writeToParcel and the private parcel constructor must handle
 * the fields in the same order. The quad is written inline and read back through its own CREATOR.
 */
package vn.kr.imagetotext.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class DocumentScan(
    val pathOrigin: String,
    val photoBitmap: Bitmap?,
    var quad: Quad,
    var pathCropped: String? = null,
    var isDetected: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in writeToParcel order. pathOrigin is asserted non-null, and isDetected is
     * read from an int in which any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(DocumentScan::class.java.classLoader),
        Quad.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Writes the flag as 1 or 0 because the constructor reads it back with readInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pathOrigin)
        dest.writeParcelable(photoBitmap, flags)
        quad.writeToParcel(dest, flags)
        dest.writeString(pathCropped)
        dest.writeInt(if (isDetected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        val EMPTY = DocumentScan("", null, Quad.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentScan> = object : Parcelable.Creator<DocumentScan> {
            override fun createFromParcel(parcel: Parcel): DocumentScan {
                return DocumentScan(parcel)
            }

            override fun newArray(size: Int): Array<DocumentScan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
