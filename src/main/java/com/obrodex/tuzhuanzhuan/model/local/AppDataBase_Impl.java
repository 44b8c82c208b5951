/*
 * Defines the schema of five SQLite tables (t_ocr_table, t_ocr_result, t_scan_file, t_sign,
 * spec_info) at schema version 6 and checks that an existing file matches it. createOpenHelper
 * wraps an anonymous delegate in a RoomOpenHelper, which the configured factory then turns into
 * the real open helper. That delegate creates or drops the tables, starts invalidation tracking
 * when the file opens, and validates every column and index after a migration. The DAO accessors
 * each lazily build one implementation that shares this database instance. clearAllTables deletes
 * every row in one transaction, then checkpoints and vacuums the file.
 */
package com.obrodex.tuzhuanzhuan.model.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.obrodex.tuzhuanzhuan.OcrRecordDao2;
import com.obrodex.tuzhuanzhuan.OcrRecordDaoImpl;
import com.obrodex.tuzhuanzhuan.OcrResultDao;
import com.obrodex.tuzhuanzhuan.OcrResultDaoImpl;
import com.obrodex.tuzhuanzhuan.RCSignDataSource;
import com.obrodex.tuzhuanzhuan.ScanFileDao;
import com.obrodex.tuzhuanzhuan.ScanFileDaoImpl;
import com.obrodex.tuzhuanzhuan.SignDaoImpl;
import com.obrodex.tuzhuanzhuan.SpecInfoDaoImpl;
import com.obrodex.tuzhuanzhuan.SpecRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete subclass of AppDataBase that fills in the base class's abstract hooks: the open helper,
 * the invalidation tracker, migration and converter metadata, and the five DAO accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile makes a DAO written inside the synchronized block visible to threads that read this
  // field without taking the lock in pdfDao(); the other four DAO fields rely on the same
  // guarantee.
  public volatile RCSignDataSource pdfDao;

  // Null until specInfoDao() first runs, then holds the one SpecInfoDaoImpl for this database.
  public volatile SpecRepository specInfoDao;

  // Null until ocrResultDao() first runs, then holds the one OcrResultDaoImpl for this database.
  public volatile OcrResultDao ocrResultDao;

  // Null until convertDao() first runs, then holds the one ScanFileDaoImpl for this database.
  public volatile ScanFileDao convertDao;

  // Null until documentDao() first runs, then holds the one OcrRecordDaoImpl for this database.
  public volatile OcrRecordDao2 documentDao;

  // The base database calls this during initialization to get the helper it later uses to open the
  // file; the helper is returned unopened.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version; RoomOpenHelper compares it with the file's stored version and
    // either creates the tables, runs migrations, or (if allowed) drops and recreates everything.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text primary key id; only uid and cover allow NULL, so inserts must supply every other
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index, so many rows may share a recordName; its name must match the one
        // onValidateSchema expects exactly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)");
        // 36 columns with text primary key id; only txtContentLine, txtContentSmart, taskTag,
        // downloadUrl, downloadFile and mask are nullable. recordId is plain text with no foreign
        // key, so SQLite does not tie it to t_ocr_table rows or delete them together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `convertImgPath` TEXT NOT NULL, `convertimgType` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both t_ocr_result indexes are non-unique and single-column, matching the two entries
        // built in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)");
        // No indexes are declared for t_scan_file or t_sign, so validation also expects the file
        // to have none on them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // spec is an INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid rather
        // than a separate key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)");
        // room_master_table is kept outside the entity tables; dropAllTables leaves it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; INSERT OR REPLACE overwrites that same row on every
        // rerun. The string must equal the first hash passed to RoomOpenHelper below, or opening
        // the file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52123bbec5db7a9e6af60020f645ea32')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_ocr_table`");
        _db.execSQL("DROP TABLE IF EXISTS `t_ocr_result`");
        _db.execSQL("DROP TABLE IF EXISTS `t_scan_file`");
        _db.execSQL("DROP TABLE IF EXISTS `t_sign`");
        _db.execSQL("DROP TABLE IF EXISTS `spec_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Every registered callback must be non-null.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Every registered callback must be non-null.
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
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Every registered callback must be non-null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 equals the number of columns put below, so the map never resizes.
        final HashMap<String, TableInfo.Column> _columnsTOcrTable = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, type affinity, NOT NULL flag and primary-key position, where
        // 0 means the column is not part of the key.
        _columnsTOcrTable.put("recordName", new TableInfo.Column("recordName", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("langtype", new TableInfo.Column("langtype", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("cloudState", new TableInfo.Column("cloudState", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, 1));
        // false here matches the missing NOT NULL on uid in createAllTables; the nullability flags
        // must agree with the SQL or validation fails.
        _columnsTOcrTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("multigraph", new TableInfo.Column("multigraph", "INTEGER", true, 0, null, 1));
        // Position 1 makes id the first and only primary-key column.
        _columnsTOcrTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTOcrTable.put("childSize", new TableInfo.Column("childSize", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("pdfConfig", new TableInfo.Column("pdfConfig", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("a4Image", new TableInfo.Column("a4Image", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, 1));
        // No foreign keys are declared, so a file whose table has any would not compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOcrTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOcrTable = new HashSet<TableInfo.Index>(1);
        // Expected as non-unique, ascending on recordName, under the exact name created in
        // createAllTables.
        _indicesTOcrTable.add(new TableInfo.Index("index_t_ocr_table_recordName", false, Arrays.asList("recordName"), Arrays.asList("ASC")));
        final TableInfo _infoTOcrTable = new TableInfo("t_ocr_table", _columnsTOcrTable, _foreignKeysTOcrTable, _indicesTOcrTable);
        // For a table missing from the file, read yields an entry with no columns, which fails the
        // equals check below.
        final TableInfo _existingTOcrTable = TableInfo.read(_db, "t_ocr_table");
        if (! _infoTOcrTable.equals(_existingTOcrTable)) {
          // The message names the table and the entity class and prints both expected and found
          // structures, so a mismatch shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_table(com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean).\n"
                  + " Expected:\n" + _infoTOcrTable + "\n"
                  + " Found:\n" + _existingTOcrTable);
        }
        // Capacity 36 matches the 36 columns of t_ocr_result.
        final HashMap<String, TableInfo.Column> _columnsTOcrResult = new HashMap<String, TableInfo.Column>(36);
        _columnsTOcrResult.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("langType", new TableInfo.Column("langType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("txtContentLine", new TableInfo.Column("txtContentLine", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("txtContentSmart", new TableInfo.Column("txtContentSmart", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("taskTag", new TableInfo.Column("taskTag", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadFile", new TableInfo.Column("downloadFile", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("unZipDir", new TableInfo.Column("unZipDir", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isLine", new TableInfo.Column("isLine", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("originalFile", new TableInfo.Column("originalFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("cropFile", new TableInfo.Column("cropFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("convertImgPath", new TableInfo.Column("convertImgPath", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("convertimgType", new TableInfo.Column("convertimgType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("tranLangType", new TableInfo.Column("tranLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateLangType", new TableInfo.Column("translateLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("preDocumentTranslateLanguage", new TableInfo.Column("preDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("postDocumentTranslateLanguage", new TableInfo.Column("postDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateContent", new TableInfo.Column("translateContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isCropAll", new TableInfo.Column("isCropAll", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("waterWords", new TableInfo.Column("waterWords", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("wordsPosition", new TableInfo.Column("wordsPosition", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionScene", new TableInfo.Column("objectRecognitionScene", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionResult", new TableInfo.Column("objectRecognitionResult", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("selectContent", new TableInfo.Column("selectContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isHandWrite", new TableInfo.Column("isHandWrite", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isVerticalWords", new TableInfo.Column("isVerticalWords", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("imageSize", new TableInfo.Column("imageSize", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        // id is again the sole primary-key column at position 1, stored as TEXT.
        _columnsTOcrResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTOcrResult.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("signs", new TableInfo.Column("signs", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOcrResult = new HashSet<TableInfo.ForeignKey>(0);
        // Two index entries are expected, one on txtContentSmart and one on recordId, both
        // non-unique and ascending.
        final HashSet<TableInfo.Index> _indicesTOcrResult = new HashSet<TableInfo.Index>(2);
        _indicesTOcrResult.add(new TableInfo.Index("index_t_ocr_result_txtContentSmart", false, Arrays.asList("txtContentSmart"), Arrays.asList("ASC")));
        _indicesTOcrResult.add(new TableInfo.Index("index_t_ocr_result_recordId", false, Arrays.asList("recordId"), Arrays.asList("ASC")));
        final TableInfo _infoTOcrResult = new TableInfo("t_ocr_result", _columnsTOcrResult, _foreignKeysTOcrResult, _indicesTOcrResult);
        final TableInfo _existingTOcrResult = TableInfo.read(_db, "t_ocr_result");
        if (! _infoTOcrResult.equals(_existingTOcrResult)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_result(com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean).\n"
                  + " Expected:\n" + _infoTOcrResult + "\n"
                  + " Found:\n" + _existingTOcrResult);
        }
        // Six columns and an empty index set: an extra index added to t_scan_file in the file
        // would make this table fail validation.
        final HashMap<String, TableInfo.Column> _columnsTScanFile = new HashMap<String, TableInfo.Column>(6);
        _columnsTScanFile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTScanFile.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("lastModification", new TableInfo.Column("lastModification", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTScanFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTScanFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTScanFile = new TableInfo("t_scan_file", _columnsTScanFile, _foreignKeysTScanFile, _indicesTScanFile);
        final TableInfo _existingTScanFile = TableInfo.read(_db, "t_scan_file");
        if (! _infoTScanFile.equals(_existingTScanFile)) {
          return new RoomOpenHelper.ValidationResult(false, "t_scan_file(com.obrodex.tuzhuanzhuan.model.bean.RCScanFileBean).\n"
                  + " Expected:\n" + _infoTScanFile + "\n"
                  + " Found:\n" + _existingTScanFile);
        }
        // t_sign has five NOT NULL columns with id as primary key and no indexes.
        final HashMap<String, TableInfo.Column> _columnsTSign = new HashMap<String, TableInfo.Column>(5);
        _columnsTSign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTSign.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsTSign.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSign = new TableInfo("t_sign", _columnsTSign, _foreignKeysTSign, _indicesTSign);
        final TableInfo _existingTSign = TableInfo.read(_db, "t_sign");
        if (! _infoTSign.equals(_existingTSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_sign(com.obrodex.tuzhuanzhuan.model.bean.RCSign).\n"
                  + " Expected:\n" + _infoTSign + "\n"
                  + " Found:\n" + _existingTSign);
        }
        // Eleven columns; every one is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSpecInfo = new HashMap<String, TableInfo.Column>(11);
        // spec is the INTEGER primary key at position 1, matching the rowid-alias column in
        // createAllTables.
        _columnsSpecInfo.put("spec", new TableInfo.Column("spec", "INTEGER", true, 1, null, 1));
        _columnsSpecInfo.put("tab", new TableInfo.Column("tab", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("dpi", new TableInfo.Column("dpi", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width_mm", new TableInfo.Column("width_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height_mm", new TableInfo.Column("height_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("tips", new TableInfo.Column("tips", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("hex_colors", new TableInfo.Column("hex_colors", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecInfo = new HashSet<TableInfo.Index>(1);
        // The expected name index on spec_info is non-unique, so duplicate names are allowed.
        _indicesSpecInfo.add(new TableInfo.Index("index_spec_info_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoSpecInfo = new TableInfo("spec_info", _columnsSpecInfo, _foreignKeysSpecInfo, _indicesSpecInfo);
        final TableInfo _existingSpecInfo = TableInfo.read(_db, "spec_info");
        if (! _infoSpecInfo.equals(_existingSpecInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "spec_info(com.obrodex.tuzhuanzhuan.model.bean.SpecInfo).\n"
                  + " Expected:\n" + _infoSpecInfo + "\n"
                  + " Found:\n" + _existingSpecInfo);
        }
        // Reached only when all five tables matched; null is passed because there is no error to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52123bbec5db7a9e6af60020f645ea32", "fcd10144c2a88337a05a22e8e466aff2");
    // A null name is allowed and makes the helper open an in-memory database; only the context is
    // required.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // This check runs after the RoomOpenHelper is built, so a missing context fails here, before
    // any factory call.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory builds the helper below.
    final SupportSQLiteOpenHelper.Factory _holder = configuration.sqliteOpenHelperFactory;
    // The delegate holding schema creation, migration hooks, and validation is passed in as the
    // callback, so these hooks run when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory only builds the helper; the file is opened, and the delegate hooks run, on the
    // first request for a database.
    return _holder.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class's transaction methods so the invalidation tracker sees the change; all
      // five deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_ocr_table`");
      _db.execSQL("DELETE FROM `t_ocr_result`");
      _db.execSQL("DELETE FROM `t_scan_file`");
      _db.execSQL("DELETE FROM `t_sign`");
      _db.execSQL("DELETE FROM `spec_info`");
      super.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, endTransaction rolls back, so a failed delete leaves
      // every table as it was.
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletes into the main file before VACUUM; the
      // returned cursor is closed at once since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_ocr_table","t_ocr_result","t_scan_file","t_sign","spec_info");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RCSignDataSource.class, Collections.emptyList());
    _typeConvertersMap.put(SpecRepository.class, Collections.emptyList());
    _typeConvertersMap.put(OcrResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(ScanFileDao.class, Collections.emptyList());
    _typeConvertersMap.put(OcrRecordDao2.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns the single RCSignDataSource for this database, built on first use as a SignDaoImpl
  // that receives this instance.
  @Override
  public RCSignDataSource pdfDao() {
    // This is double-checked locking. The unlocked read serves the common case. The second check
    // inside the lock makes sure only one SignDaoImpl is ever built, even if two threads pass the
    // first check together.
    if (pdfDao != null) {
      return pdfDao;
    } else {
      synchronized(this) {
        if(pdfDao == null) {
          pdfDao = new SignDaoImpl(this);
        }
        return pdfDao;
      }
    }
  }

  // Returns the single SpecRepository, built on first use as a SpecInfoDaoImpl.
  @Override
  public SpecRepository specInfoDao() {
    // The same double-checked pattern as pdfDao builds at most one SpecInfoDaoImpl.
    if (specInfoDao != null) {
      return specInfoDao;
    } else {
      synchronized(this) {
        if(specInfoDao == null) {
          specInfoDao = new SpecInfoDaoImpl(this);
        }
        return specInfoDao;
      }
    }
  }

  // Returns the single OcrResultDao, built on first use as an OcrResultDaoImpl.
  @Override
  public OcrResultDao ocrResultDao() {
    // The same double-checked pattern as pdfDao builds at most one OcrResultDaoImpl.
    if (ocrResultDao != null) {
      return ocrResultDao;
    } else {
      synchronized(this) {
        if(ocrResultDao == null) {
          ocrResultDao = new OcrResultDaoImpl(this);
        }
        return ocrResultDao;
      }
    }
  }

  // Returns the single ScanFileDao, built on first use as a ScanFileDaoImpl.
  @Override
  public ScanFileDao convertDao() {
    // The same double-checked pattern as pdfDao builds at most one ScanFileDaoImpl.
    if (convertDao != null) {
      return convertDao;
    } else {
      synchronized(this) {
        if(convertDao == null) {
          convertDao = new ScanFileDaoImpl(this);
        }
        return convertDao;
      }
    }
  }

  // Returns the single OcrRecordDao2, built on first use as an OcrRecordDaoImpl; all five
  // accessors lock on this database, so their first-time builds run one at a time.
  @Override
  public OcrRecordDao2 documentDao() {
    // The same double-checked pattern as pdfDao builds at most one OcrRecordDaoImpl.
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized(this) {
        if(documentDao == null) {
          documentDao = new OcrRecordDaoImpl(this);
        }
        return documentDao;
      }
    }
  }
}
