/*
 * Builds the Room database's open helper and its two DAOs. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 2 that creates, drops and checks the file_selected and history
 * tables, and passes a SQLite configuration to the factory from the builder's config. On each open
 * Room compares the stored identity hash with the one given here, and onValidateSchema compares
 * the live tables column by column with the expected ones. fileDao and historyDao build their DAO
 * the first time they are asked, and clearAllTables empties both tables in one transaction.
 */
package vn.kr.imagetotext.helper.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Written by hand in the form Room's annotation processor gives a database (no processor runs in
// this build). The identity hash is the MD5 of the two CREATE TABLE statements below, joined; the
// legacy hash is the MD5 of the same text prefixed with the version. A schema change needs a new
// version (the database falls back to destructive migration) and new hashes.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageToTextDatabase_Impl extends ImageToTextDatabase {
    // volatile lets the unlocked first read in fileDao see a fully built DAO.
    private volatile FileDao _fileDao;

    private volatile HistoryFileDao _historyFileDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper compares this version with the one stored in the file; a difference
        // starts a migration before the database is used.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // path and name have no NOT NULL, which matches their nullable types in
                // FileEntity; the other columns are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `file_selected` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `saveAt` INTEGER NOT NULL)");
                // Every column is NOT NULL, matching HistoryEntity's non-null fields and the
                // bindString calls in HistoryFileDao_Impl.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `content` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `fromFeature` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, which RoomOpenHelper reads on later opens to
                // tell whether the schema in the file is this one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c77ed2769838c54a33cac632719ea42c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `file_selected`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                // mCallbacks is null when the builder was given no callbacks, hence the check
                // before each loop.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker starts, so the tracker and
                // later queries use this open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Room's standard step before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsFileSelected = new HashMap<String, TableInfo.Column>(6);
                // The arguments are name, type, notNull, primary-key position, default value and
                // origin. Only id has position 1; 0 means the column is not part of the key.
                _columnsFileSelected.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false here must match the nullable `path` column created above, or
                // validation fails.
                _columnsFileSelected.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSelected.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSelected.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSelected.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSelected.put("saveAt", new TableInfo.Column("saveAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileSelected = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFileSelected = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFileSelected = new TableInfo("file_selected", _columnsFileSelected, _foreignKeysFileSelected, _indicesFileSelected);
                // TableInfo.read loads the live table's columns, foreign keys and indices, and
                // equals compares all three with the expected info.
                final TableInfo _existingFileSelected = TableInfo.read(db, "file_selected");
                // A false result makes Room refuse to open the database, and the message shows the
                // expected and found tables side by side.
                if (!_infoFileSelected.equals(_existingFileSelected)) {
                    return new RoomOpenHelper.ValidationResult(false, "file_selected(vn.kr.imagetotext.helper.database.FileEntity).\n"
                            + " Expected:\n" + _infoFileSelected + "\n"
                            + " Found:\n" + _existingFileSelected);
                }
                // history is checked only after file_selected has matched, so a report names the
                // first table that differs.
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(9);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("fromFeature", new TableInfo.Column("fromFeature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(vn.kr.imagetotext.helper.database.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // Both tables match, so opening goes on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c77ed2769838c54a33cac632719ea42c", "a36601a1457d12a525fd9106125f6277");
        // The file name comes from the builder's config, and the callback makes the open helper
        // run the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The maps are empty because there are no FTS shadow tables or views. Naming both tables
        // lets the InvalidationTracker report writes to either one.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_selected","history");
    }

    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `file_selected`");
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves logged pages into the main file first, so VACUUM can
            // shrink it. VACUUM cannot run inside a transaction, so it is skipped while a caller's
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAOs report empty converter lists, so Room has no converter to supply.
        _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryFileDao.class, HistoryFileDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs exist, so this set stays empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a version change relies on the migrations or
        // fallback set on the builder.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public FileDao fileDao() {
        // This is the fast path: once built, the DAO is returned without taking the lock.
        if (_fileDao != null) {
            return _fileDao;
        } else {
            synchronized(this) {
                // The second check inside the lock keeps two threads that both saw null from
                // building two DAOs.
                if(_fileDao == null) {
                    _fileDao = new FileDao_Impl(this);
                }
                return _fileDao;
            }
        }
    }

    @Override
    public HistoryFileDao historyDao() {
        if (_historyFileDao != null) {
            return _historyFileDao;
        } else {
            synchronized(this) {
                // This is the same double-checked pattern as fileDao, guarded by the same lock on
                // this database.
                if(_historyFileDao == null) {
                    _historyFileDao = new HistoryFileDao_Impl(this);
                }
                return _historyFileDao;
            }
        }
    }
}
