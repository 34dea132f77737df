package vn.kr.imagetotext.helper.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single

/**
 * The history rows. HistoryFileDao_Impl is the generated implementation and runs each
 * @Transaction method below in one transaction.
 */
@Dao
abstract class HistoryFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: HistoryEntity): Long

    @Delete
    abstract fun delete(obj: HistoryEntity)

    @Query("SELECT * FROM history WHERE type = :type ORDER BY date DESC")
    abstract fun findAllWithType(type: Int): Single<List<HistoryEntity>>

    @Query("SELECT * FROM history WHERE path = :path AND type = :type LIMIT 1")
    abstract fun findByPathAndType(path: String, type: Int): HistoryEntity?

    @Query("SELECT * FROM history WHERE path = :path LIMIT 1")
    abstract fun findByPath(path: String): HistoryEntity?

    /**
     * A row with the same path and type is replaced (it keeps its id), so opening an entry again
     * does not add a second one; the date is set to now, in seconds like the PDF history.
     */
    @Transaction
    open fun insertHistory(historyEntity: HistoryEntity): Boolean {
        // The lookup and the insert run in one transaction, so no other write can slip between
        // them.
        val old = findByPathAndType(historyEntity.path, historyEntity.type)
        // Id 0 lets the database assign a new id. Reusing the old id makes REPLACE overwrite that
        // row. The millisecond clock is divided down, e.g. 1234567 ms becomes 1234 s.
        insert(historyEntity.copy(id = old?.id ?: 0, date = System.currentTimeMillis() / 1000))
        return true
    }

    /**
     * The row stored under oldPath takes the entity's values and keeps its id; with no such row
     * the entity is inserted.
     */
    @Transaction
    open fun updateHistory(oldPath: String, historyEntity: HistoryEntity): Boolean {
        val old = findByPath(oldPath)
        // Unlike insertHistory, the date is kept as given. The match is on path alone, so it may
        // pick a row of any type.
        insert(historyEntity.copy(id = old?.id ?: 0))
        return true
    }
}
