/*
 * The abstract queries are Room statements on file_selected, and the open @Transaction methods
 * combine them: each looks a path up with findByPath, then deletes, inserts or only updates
 * saveAt. The table has no unique constraint on path, so these helpers, not the schema, keep a
 * path from being stored twice.
 */
package vn.kr.imagetotext.helper.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Single
import vn.kr.imagetotext.model.ScanFile

/**
 * The selected images. FileDao_Impl is the generated implementation and wraps each @Transaction
 * method below in one transaction.
 */
@Dao
abstract class FileDao {
    /**
     * REPLACE acts only on id clashes; an entity with id 0 gets a new id, so inserting a stored
     * path again adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: FileEntity)

    /**
     * With no conflict strategy Room aborts on a clashing id, and the whole call fails.
     */
    @Insert
    abstract fun insert(vararg obj: FileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(fileEntities: List<FileEntity>)

    @Delete
    abstract fun delete(obj: FileEntity)

    @Update
    abstract fun update(obj: FileEntity)

    @Query("UPDATE file_selected SET saveAt=:saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long)

    @Query("DELETE FROM file_selected WHERE path = :path")
    abstract fun deleteImageFile(path: String)

    @Query("DELETE FROM file_selected")
    abstract fun deleteAll()

    @Query("SELECT * FROM file_selected ORDER BY saveAt ASC")
    abstract fun findAll(): Single<List<FileEntity>>

    @Query("SELECT COUNT(id) FROM file_selected")
    abstract fun countAll(): Int

    @Query("SELECT * FROM file_selected WHERE path = :path  LIMIT 1")
    abstract fun findByPath(path: String): FileEntity?

    @Transaction
    open fun isExist(path: String): Boolean = findByPath(path) != null

    @Transaction
    open fun deleteImageFile(file: FileEntity) {
        file.path?.let { deleteImageFile(it) }
    }

    @Transaction
    open fun deleteImageFile(scanFile: ScanFile) {
        deleteImageFile(scanFile.path)
    }

    /**
     * Removes the file when it is stored, otherwise stores it; true when it was inserted.
     */
    @Transaction
    open fun insertOrDeleteImageFile(file: FileEntity): Boolean {
        val path = file.path
        // A null path skips the lookup, so such an entity is always inserted. For example,
        // toggling "a.jpg" twice first inserts it and returns true, then deletes it and returns
        // false.
        if (path != null && isExist(path)) {
            deleteImageFile(path)
            return false
        }
        insert(file)
        return true
    }

    /**
     * A path already stored keeps its row and only takes the new saveAt.
     */
    @Transaction
    open fun insertImageFile(file: FileEntity) {
        val path = file.path
        if (path != null && isExist(path)) {
            updateSaveAt(path, file.saveAt)
        } else {
            insert(file)
        }
    }
}
