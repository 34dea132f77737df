package vn.kr.imagetotext.helper.database

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import vn.kr.imagetotext.model.ScanFile

/**
 * One image the user has selected; the columns and their order are those FileDao_Impl binds and reads.
 * saveAt is when it was selected, so findAll's ORDER BY saveAt gives the selection order.
 */
@Entity(tableName = "file_selected")
data class FileEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String?,
    val name: String?,
    val size: Long,
    val date: Long,
    val saveAt: Long
) {
    /**
     * Width, height and parent are not stored, so they come back as zero or empty. dateModified
     * reuses date, the only date kept. isSelected is true because only selected files live in this
     * table.
     */
    fun toScanFile(): ScanFile = ScanFile(
        contentUri = if (path.isNullOrEmpty()) Uri.EMPTY else Uri.fromFile(File(path)),
        path = path.orEmpty(),
        name = name.orEmpty(),
        dateAdded = date,
        dateModified = date,
        size = size,
        width = 0,
        height = 0,
        parentId = 0,
        parentName = "",
        isSelected = true
    )
}

/**
 * id stays 0 so Room assigns a new one. saveAt is the moment of conversion, which places the file
 * last in findAll.
 */
fun ScanFile.toFileEntity(): FileEntity = FileEntity(
    path = path,
    name = name,
    size = size,
    date = dateAdded,
    saveAt = System.currentTimeMillis()
)
