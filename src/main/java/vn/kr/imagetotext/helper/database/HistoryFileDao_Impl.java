/*
 * Implements HistoryFileDao on a RoomDatabase. One insertion adapter binds all nine HistoryEntity
 * fields into an INSERT OR REPLACE, one deletion adapter binds only the id, and every query reads
 * rows back through __entityFromCursor. Writes and the two path lookups run on the caller's
 * thread, each write in its own transaction. The @Transaction methods open an outer transaction
 * and call the Kotlin bodies, whose lookup and insert nest inside it. findAllWithType instead
 * returns a Single that runs its query when subscribed.
 */
package vn.kr.imagetotext.helper.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Written by hand in the form Room's annotation processor gives a DAO (no processor runs in this
// build); the columns and their order follow HistoryEntity's constructor.
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryFileDao_Impl extends HistoryFileDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

    private final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfHistoryEntity;

    public HistoryFileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryEntity value) {
                // Positions 1 to 9 follow the column list in createQuery, so a column added to the
                // entity must be added in both places.
                statement.bindLong(1, value.getId());
                // The Kotlin String fields are non-null, so bindString never receives null here,
                // which matches the NOT NULL text columns.
                statement.bindString(2, value.getPath());
                statement.bindString(3, value.getFileName());
                statement.bindString(4, value.getContent());
                statement.bindString(5, value.getThumbnail());
                statement.bindString(6, value.getFromFeature());
                statement.bindLong(7, value.getSize());
                statement.bindLong(8, value.getDate());
                statement.bindLong(9, value.getType());
            }

            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a new id; any other id
                // replaces the row that has it. For example, an entity copied with id 7 overwrites
                // row 7.
                return "INSERT OR REPLACE INTO `history` (`id`,`path`,`fileName`,`content`,`thumbnail`,`fromFeature`,`size`,`date`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryEntity value) {
                // An entity that was never stored has id 0 and matches no row, so deleting it
                // changes nothing.
                statement.bindLong(1, value.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insert(final HistoryEntity obj) {
        // This is Room's check that the call is not made inside a coroutine's suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This returns the SQLite row id of the inserted or replaced row.
            long _result = __insertionAdapterOfHistoryEntity.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // When the insert throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final HistoryEntity obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfHistoryEntity.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean insertHistory(final HistoryEntity historyEntity) {
        final boolean _result;
        // The lookup and insert in super.insertHistory each open a transaction that nests in this
        // one. If either throws, both roll back together, so two rows for the same path and type
        // cannot slip in between them.
        __db.beginTransaction();
        try {
            _result = super.insertHistory(historyEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public boolean updateHistory(final String oldPath, final HistoryEntity historyEntity) {
        final boolean _result;
        __db.beginTransaction();
        try {
            // updateHistory matches on the path alone, so when several rows share oldPath, only
            // the one returned first by LIMIT 1 is overwritten.
            _result = super.updateHistory(oldPath, historyEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public Single<List<HistoryEntity>> findAllWithType(final int type) {
        final String _sql = "SELECT * FROM history WHERE type = ? ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, type);
        // The statement is released only in finalize, so each subscription reruns the same bound
        // query on a background thread chosen by RxRoom.
        return RxRoom.createSingle(new Callable<List<HistoryEntity>>() {
            @Override
            public List<HistoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not an error.
                    final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityFromCursor(_cursor));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public HistoryEntity findByPathAndType(final String path, final int type) {
        final String _sql = "SELECT * FROM history WHERE path = ? AND type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, path);
        _statement.bindLong(2, type);
        // The statement is used for one read only and is released inside __queryOne.
        return __queryOne(_statement);
    }

    @Override
    public HistoryEntity findByPath(final String path) {
        final String _sql = "SELECT * FROM history WHERE path = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, path);
        return __queryOne(_statement);
    }

    private HistoryEntity __queryOne(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final HistoryEntity _result;
            // With LIMIT 1 there is at most one row. moveToFirst is false when nothing matches,
            // and the method then returns null, which the Kotlin callers treat as "no row".
            if (_cursor.moveToFirst()) {
                _result = __entityFromCursor(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the statement to Room's pool, so every lookup acquires a new one
            // rather than keeping it.
            _statement.release();
        }
    }

    // Indices are looked up by name on every call, so SELECT * works whatever the table's column
    // order. A missing column throws instead of reading the wrong field.
    private HistoryEntity __entityFromCursor(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
        final int _cursorIndexOfFromFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "fromFeature");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final String _tmpFromFeature;
        _tmpFromFeature = _cursor.getString(_cursorIndexOfFromFeature);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The arguments follow the HistoryEntity constructor order (id, path, fileName, content,
        // thumbnail, fromFeature, size, date, type), not the cursor order.
        return new HistoryEntity(_tmpId,_tmpPath,_tmpFileName,_tmpContent,_tmpThumbnail,_tmpFromFeature,_tmpSize,_tmpDate,_tmpType);
    }

    // The list is empty because each column is a primitive or a String and needs no TypeConverter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
