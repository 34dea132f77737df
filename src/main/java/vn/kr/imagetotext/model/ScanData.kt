/*
 * Holds one scan result (text value, its SubScans, a result code, a scan path and a type) in a
 * form that can pass through an Android Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor must read them back in that same order. The sub-scan list is stored
 * as a count followed by each SubScans record written inline. EMPTY is a placeholder with result
 * -1 and ConvertType.NONE.
 */
package vn.kr.imagetotext.model

import android.os.Parcel
import android.os.Parcelable

data class ScanData(
    val value: String,
    val subScans: List<SubScans>,
    val result: Int,
    var pathScan: String,
    val type: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<SubScans>(size).apply {
                for (i in 0 until size) {
                    add(SubScans.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // The size goes before the items so that the reader knows how many records to read. For
        // example, two sub-scans are written as the int 2 followed by two three-string records.
        parcel.writeInt(subScans.size)
        subScans.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(result)
        parcel.writeString(pathScan)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanData> {
            override fun createFromParcel(parcel: Parcel): ScanData {
                return ScanData(parcel)
            }

            override fun newArray(size: Int): Array<ScanData?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = ScanData("", emptyList(), -1, "", ConvertType.NONE.rawValue)
    }
}
