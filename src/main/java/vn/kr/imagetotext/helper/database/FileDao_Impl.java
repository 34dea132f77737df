/*
 * Stores and reads FileEntity rows in the `file_selected` table, mapping each object to the
 * columns id, path, name, size, date and saveAt. The constructor builds every statement helper
 * once, and later calls reuse them. There are two insert adapters that differ only in conflict
 * policy, delete-by-id and update-by-id adapters, and three reusable statements keyed by path or
 * covering the whole table. Each write runs in its own transaction that is marked successful only
 * after the statement completes, so an exception rolls it back. Overrides that call FileDao's own
 * logic wrap that logic in one transaction. Reads build FileEntity objects straight from cursor
 * columns, with findAll deferred behind an RxJava Single.
 */
package vn.kr.imagetotext.helper.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import vn.kr.imagetotext.model.ScanFile;

/**
 * Holds one database reference and seven statement helpers, all created in the constructor and
 * shared by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl extends FileDao {
    // Database that every statement runs against and that supplies the transactions opened by the
    // write methods.
    private final RoomDatabase __db;

    // Insert adapter with REPLACE on conflict, used by the single-object insert and by insertAll.
    private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

    // Same column binding as the adapter above but with ABORT on conflict; only the varargs insert
    // uses it, so a clashing row there throws instead of overwriting.
    private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity_1;

    private final EntityDeletionOrUpdateAdapter<FileEntity> __deletionAdapterOfFileEntity;

    private final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

    // Reusable compiled statements; each call acquires one, binds it, executes it and releases it,
    // so repeated calls share the same compiled SQL.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSaveAt;

    private final SharedSQLiteStatement __preparedStmtOfDeleteImageFile;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FileEntity value) {
                // Parameter order must match the column list in createQuery: 1 id, 2 path, 3 name,
                // 4 size, 5 date, 6 saveAt.
                statement.bindLong(1, value.getId());
                // A null path or name is stored as SQL NULL rather than as text.
                if (value.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPath());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getSize());
                statement.bindLong(5, value.getDate());
                statement.bindLong(6, value.getSaveAt());
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted
                // without an explicit key. An id of 7 stays 7 and, under OR REPLACE, replaces any
                // row already holding key 7 or clashing on another unique constraint.
                return "INSERT OR REPLACE INTO `file_selected` (`id`,`path`,`name`,`size`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfFileEntity_1 = new EntityInsertionAdapter<FileEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FileEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPath());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getSize());
                statement.bindLong(5, value.getDate());
                statement.bindLong(6, value.getSaveAt());
            }

            @Override
            protected String createQuery() {
                // ABORT makes a conflicting row raise an exception. Because the varargs insert
                // runs all objects in one transaction, a clash on the third of five entities also
                // rolls back the first two.
                return "INSERT OR ABORT INTO `file_selected` (`id`,`path`,`name`,`size`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FileEntity value) {
                // Only the id is bound and the other fields play no part, so deleting an entity
                // whose id no longer exists removes nothing.
                statement.bindLong(1, value.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `file_selected` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FileEntity value) {
                // Parameters 1 to 6 fill the SET list and parameter 7 fills the WHERE clause, both
                // from getId(). An entity with id 5 therefore rewrites the row with id 5 in place
                // and never moves it to another key.
                statement.bindLong(1, value.getId());
                if (value.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPath());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getSize());
                statement.bindLong(5, value.getDate());
                statement.bindLong(6, value.getSaveAt());
                statement.bindLong(7, value.getId());
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `file_selected` SET `id` = ?,`path` = ?,`name` = ?,`size` = ?,`date` = ?,`saveAt` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfUpdateSaveAt = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by path, so every row sharing that path gets the new saveAt.
                final String _query = "UPDATE file_selected SET saveAt=? WHERE path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteImageFile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM file_selected WHERE path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this empties the whole table.
                final String _query = "DELETE FROM file_selected";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FileEntity obj) {
        __db.assertNotSuspendingTransaction();
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFileEntity.insert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final FileEntity... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the ABORT adapter, unlike the single-object insert, so a conflicting row throws
            // here and the whole batch is undone.
            __insertionAdapterOfFileEntity_1.insert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<FileEntity> fileEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Applies the REPLACE adapter to each list element inside one transaction; an empty
            // list commits with no change.
            __insertionAdapterOfFileEntity.insert(fileEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FileEntity obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this entity's id; the number of removed rows is not
            // passed back to the caller.
            __deletionAdapterOfFileEntity.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FileEntity obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row is found by id; if no row has that id, the update changes nothing and raises
            // no error.
            __updateAdapterOfFileEntity.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean isExist(final String path) {
        final boolean _result;
        // Runs FileDao's own isExist inside a transaction so any queries it issues see one state.
        // The result is held outside the try and returned only after the transaction ends.
        __db.beginTransaction();
        try {
            _result = super.isExist(path);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void deleteImageFile(final FileEntity file) {
        __db.beginTransaction();
        try {
            // Wraps FileDao's logic for this entity in one transaction; if it throws, none of the
            // changes it made are kept.
            super.deleteImageFile(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteImageFile(final ScanFile scanFile) {
        __db.beginTransaction();
        try {
            // Same wrapping as above, for a ScanFile argument.
            super.deleteImageFile(scanFile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean insertOrDeleteImageFile(final FileEntity file) {
        final boolean _result;
        __db.beginTransaction();
        try {
            // Whatever reads and writes FileDao's version performs are committed as a unit, and
            // the boolean it returns is passed through unchanged.
            _result = super.insertOrDeleteImageFile(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void insertImageFile(final FileEntity file) {
        __db.beginTransaction();
        try {
            // FileDao's insert logic runs in one transaction, so a failure partway leaves the
            // table as it was.
            super.insertImageFile(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSaveAt(final String path, final long saveAt) {
        __db.assertNotSuspendingTransaction();
        // Acquire and bind happen before the try, and the outer finally returns the statement to
        // the pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveAt.acquire();
        _stmt.bindLong(1, saveAt);
        // A null path binds SQL NULL, and `path = NULL` is never true in SQL, so a null path
        // updates no row.
        if (path == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, path);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSaveAt.release(_stmt);
        }
    }

    @Override
    public void deleteImageFile(final String path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageFile.acquire();
        // As with updateSaveAt, a null path matches no row, so nothing is deleted.
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteImageFile.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete removes every row; the affected-row count it returns is
                // discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<FileEntity>> findAll() {
        // The smallest saveAt comes first; rows with equal saveAt come back in no guaranteed
        // order.
        final String _sql = "SELECT * FROM file_selected ORDER BY saveAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query does not run here: RxRoom runs the callable when the Single is subscribed, and
        // again on each new subscription.
        return RxRoom.createSingle(new Callable<List<FileEntity>>() {
            @Override
            public List<FileEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once before the loop; getColumnIndexOrThrow
                    // fails if the result lacks any of the six columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
                    // Capacity is sized from the row count, and an empty table yields an empty
                    // list, never null.
                    final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpTs;
                        // The date column is read into _tmpTs and passed as the fifth constructor
                        // argument, matching the binding order used by the adapters.
                        _tmpTs = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpSaveAt;
                        _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt);
                        _item = new FileEntity(_tmpId,_tmpPath,_tmpName,_tmpSize,_tmpTs,_tmpSaveAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is released only when this callable is finalized, so it stays
                // usable for every subscription.
                _statement.release();
            }
        });
    }

    @Override
    public int countAll() {
        // COUNT(id) counts rows whose id is not null. An aggregate query returns one row even on
        // an empty table, so the else branch is only a fallback.
        final String _sql = "SELECT COUNT(id) FROM file_selected";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor and the query object are both released in finally, after the count is
            // read.
            _statement.release();
        }
    }

    @Override
    public FileEntity findByPath(final String path) {
        // LIMIT 1 returns at most one row; when several rows share a path, the query does not fix
        // which one comes back.
        final String _sql = "SELECT * FROM file_selected WHERE path = ?  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null path matches nothing in SQL, so the method then returns null.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
            final FileEntity _result;
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final long _tmpTs;
                _tmpTs = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSaveAt;
                _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt);
                _result = new FileEntity(_tmpId,_tmpPath,_tmpName,_tmpSize,_tmpTs,_tmpSaveAt);
            } else {
                // No match gives null rather than an exception, so callers must check the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps directly to int, long or String, so no type
    // converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
