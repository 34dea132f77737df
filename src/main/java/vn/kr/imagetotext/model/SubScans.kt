/*
 * Stores one part of a scan (its source data, the text generated from it, and an id) as three
 * Parcel strings in a fixed order. ScanData writes these records inline inside its own parcel, so
 * the field order here must stay the same as the order read back. generatedText is a var and can
 * be replaced after the object is created.
 */
package vn.kr.imagetotext.model

import android.os.Parcel
import android.os.Parcelable

data class SubScans(
    val data: String,
    var generatedText: String,
    val subScanId: String,
): Parcelable {
    /**
     * Each `!!` throws if a null string was written, but the non-null fields mean writeToParcel
     * never writes one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(generatedText)
        parcel.writeString(subScanId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubScans> {
            override fun createFromParcel(parcel: Parcel): SubScans {
                return SubScans(parcel)
            }

            override fun newArray(size: Int): Array<SubScans?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = SubScans(
            data = "",
            generatedText = "",
            subScanId = ""
        )
    }
}
