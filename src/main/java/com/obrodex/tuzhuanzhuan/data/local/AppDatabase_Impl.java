/*
 * Sets up the app's SQLite database through Room with two tables, video and image, each keyed by
 * an auto-increment id and holding a unique index on path. createOpenHelper wraps a RoomOpenHelper
 * delegate that builds the tables on a new file, checks the schema on disk against the expected
 * columns and indices, and passes create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches both tables, and clearAllTables empties them in one
 * transaction. imageRecordDao builds a single MediaDaoImpl on first use and returns that same
 * instance to every later caller.
 */
package com.obrodex.tuzhuanzhuan.data.local;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obrodex.tuzhuanzhuan.ImageRecordDao;
import com.obrodex.tuzhuanzhuan.MediaDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in imageRecordDao never sees a half-built instance.
     */
    public volatile ImageRecordDao _mediaDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is given schema version 1, and the first of the two hash strings passed
        // below is the same value that createAllTables stores in room_master_table, so a stored
        // hash that differs from it is treated as a schema mismatch.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // In video, duration, width and height are NOT NULL, so every inserted row must
                // supply them; all other columns except id accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`duration` INTEGER NOT NULL, `taskType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `type` TEXT, `size` INTEGER, `lastModified` INTEGER, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
                // A second row with the same non-null path violates this unique index, while
                // SQLite lets several rows with a NULL path coexist.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_video_path` ON `video` (`path`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`taskType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `type` TEXT, `size` INTEGER, `lastModified` INTEGER, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_image_path` ON `image` (`path`)");
                // room_master_table keeps a single row with id 42 holding the identity hash;
                // INSERT OR REPLACE overwrites that row instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b3628faeeea3a6cb4613b25c3f5b1d6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `video`");
                _db.execSQL("DROP TABLE IF EXISTS `image`");
                // Each registered callback is told of the drop, as onCreate and onOpen tell them
                // of theirs.
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Runs for a newly created database file only, not on later opens, so
                        // callbacks can seed first-run data here.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the invalidation tracker and the callbacks that
                // follow can already use the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of video: each Column gives its name, type affinity, a
                // not-null flag, its position in the primary key (1 for id and 0 for the rest) and
                // no default value.
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(10);
                _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("taskType", new TableInfo.Column("taskType", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsVideo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsVideo.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(1);
                _indicesVideo.add(new TableInfo.Index("index_video_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                // TableInfo.read loads the real columns, foreign keys and indices of video; any
                // difference, such as a missing width column or a path index that is not unique,
                // returns a failed result whose message shows both the expected and the found
                // layout.
                final TableInfo _existingVideo = TableInfo.read(_db, "video");
                if (! _infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(com.obrodex.tuzhuanzhuan.data.Video).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
                // image is checked the same way and has the same columns as video except duration,
                // which is why the map is sized for 9 instead of 10.
                final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(9);
                _columnsImage.put("taskType", new TableInfo.Column("taskType", "INTEGER", false, 0, null, 1));
                _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsImage.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsImage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsImage.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsImage.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, 1));
                _columnsImage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsImage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(1);
                _indicesImage.add(new TableInfo.Index("index_image_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
                final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
                final TableInfo _existingImage = TableInfo.read(_db, "image");
                if (! _infoImage.equals(_existingImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "image(com.obrodex.tuzhuanzhuan.data.Image).\n"
                            + " Expected:\n" + _infoImage + "\n"
                            + " Found:\n" + _existingImage);
                }
                // Reached only when both tables match, and only then is the database allowed to
                // open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0b3628faeeea3a6cb4613b25c3f5b1d6", "cbed356419f4deff8fc900fc409a7373");
        final Context _context = config.context;
        final String _name = config.name;
        // A null context stops creation with IllegalArgumentException before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // the configured factory builds the helper
        final SupportSQLiteOpenHelper.Factory _factory = (SupportSQLiteOpenHelper.Factory) config.sqliteOpenHelperFactory;
        // The helper made by the factory calls back into _openHelper on create, open and upgrade;
        // the name is taken from the config, and a null name gives an in-memory database.
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws unless main-thread queries are allowed, because the deletes below run
        // synchronously on the calling thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction: if either fails, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls back, leaving both tables as
            // they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `image`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty; the tracker observes
        // only video and image and tells observers when either changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video","image");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ImageRecordDao is registered with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(ImageRecordDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so this set stays empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // With an empty list, no automatic migrations are applied when the stored version differs
        // from this one.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public ImageRecordDao imageRecordDao() {
        // Once the DAO exists, this check returns it without locking; inside the lock the null
        // check is repeated, so two threads arriving together still create only one MediaDaoImpl.
        if (_mediaDao != null) {
            return _mediaDao;
        } else {
            synchronized(this) {
                if(_mediaDao == null) {
                    _mediaDao = new MediaDaoImpl(this);
                }
                return _mediaDao;
            }
        }
    }
}
