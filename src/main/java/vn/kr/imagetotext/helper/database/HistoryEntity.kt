package vn.kr.imagetotext.helper.database

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import vn.kr.rington.common.extension.formatFileDate

/**
 * One history row. type holds HistoryType.rawValue; historyType, title and contentFile are read
 * from the stored columns and are not stored themselves.
 */
@Parcelize
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String = "",
    val fileName: String = "",
    val content: String = "",
    val thumbnail: String = "",
    val fromFeature: String = "",
    val size: Long = 0,
    val date: Long = 0,
    val type: Int = HistoryType.IMAGE.rawValue
) : Parcelable {

    /**
     * Computed on each read from the type column. An unknown value reads back as IMAGE.
     */
    val historyType: HistoryType get() = HistoryType.from(type)

    val title: String get() = fileName

    val contentFile: String get() = formatFileDate(date)

    companion object {
        // DEFAULT and EMPTY hold equal values, so data-class == cannot tell them apart.
        val DEFAULT = HistoryEntity()

        /** Marks "no entry": its path is empty. */
        val EMPTY = HistoryEntity(path = "")
    }
}

/** The database lists the history entity under this name. */
typealias HistoryFileEntity = HistoryEntity

/**
 * rawValue is what the type column stores. Renumbering a constant reinterprets every existing row.
 */
enum class HistoryType(val rawValue: Int) {
    IMAGE(0),
    IMAGE_TO_PDF(1),
    IMAGE_TO_TXT(2),
    SPEECH(3);

    companion object {
        /**
         * An unknown stored value falls back to IMAGE instead of throwing.
         */
        fun from(raw: Int): HistoryType = values().firstOrNull { it.rawValue == raw } ?: IMAGE
    }
}
