/*
 * Maps RCOcrResultBean objects to and from rows of the t_ocr_result table through Room on one
 * shared RoomDatabase, and exposes each operation as a Kotlin suspend call that finishes through a
 * Continuation. Writes go through two adapters built once in the constructor: an INSERT OR REPLACE
 * statement whose 36 placeholders are filled from the bean, and a DELETE keyed on id. Reads bind
 * their arguments to a pooled RoomSQLiteQuery, run it on Room's executor, and rebuild each row
 * field by field with the same DbConverter instance that encoded it. Two text searches join
 * against t_ocr_table through recordId, while the other lookups filter by recordId or by a list of
 * ids and sort by sortIndex.
 */
package com.obrodex.tuzhuanzhuan;

import android.database.Cursor;
import android.graphics.PointF;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

import com.obrodex.tuzhuanzhuan.model.bean.DocumentTranslateLanguage;
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType;
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter;
import com.obrodex.tuzhuanzhuan.model.bean.RCImageSize;
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType;
import com.obrodex.tuzhuanzhuan.model.bean.RCMask;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType;
import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType;
import com.obrodex.tuzhuanzhuan.model.bean.RCWordsPosition;
import com.obrodex.tuzhuanzhuan.model.bean.RecognizeResult;
import com.obrodex.tuzhuanzhuan.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method returns Object because a Kotlin suspend function seen from Java returns
 * either its result or the coroutine-suspended marker, with the real value handed over through the
 * Continuation argument. The SQL, the argument binding and the cursor decoding for every operation
 * are written out inside the method itself, so a schema change to t_ocr_result must be carried
 * into the insert binder and into every read loop separately.
 */
public final class OcrResultDaoImpl implements OcrResultDao {
   /**
    * Database that every statement, query and transaction in this class runs against; both
    * adapters are constructed with it as well, so reads and writes all go to the same database
    * instance.
    */
   public final RoomDatabase __db;

   /**
    * Insert adapter shared by every insertAll call; it holds the INSERT OR REPLACE text from
    * createQuery and binds all 36 placeholders afresh for each bean it writes.
    */
   public final EntityInsertionAdapter<RCOcrResultBean> __insertionAdapterOfRCOcrResultBean;

   /**
    * Delete adapter used by deleteAll; it binds only the bean's id, so every other field of a bean
    * passed for deletion is ignored, and two beans with equal ids target the same rows.
    */
   public final EntityDeletionOrUpdateAdapter<RCOcrResultBean> __deletionAdapterOfRCOcrResultBean;

   /**
    * One DbConverter shared by the insert binder and by every read loop, so a field written by one
    * of its methods is read back by another method of the same instance: ocrTypeValue pairs with
    * toOcrType, and the serializer from getGson() pairs with fromString, toWordsPositions,
    * toRecognizeResults, toImageSize, toMask and toSignBeans. It is initialised with the object,
    * before the constructor body runs, so the anonymous adapters built there can reach it.
    */
   public final DbConverter __converters = new DbConverter();

   /**
    * Builds both write adapters once per DAO instance; they are inner objects of this instance,
    * which is how bind reaches __converters, and each is given __db to run its statement against.
    * No SQL runs here: statements execute only when insertAll or deleteAll is called.
    */
   public OcrResultDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfRCOcrResultBean = new EntityInsertionAdapter<RCOcrResultBean>(__db) {
         @Override
         public String createQuery() {
            // Column list and placeholders are positional: the n-th name pairs with the n-th ? and
            // with bind index n below, so adding, removing or reordering a column means changing
            // all three in step. With OR REPLACE, a new row that collides with an existing one on
            // a uniqueness constraint of t_ocr_result replaces that row instead of failing the
            // insert, which lets insertAll also write back edited beans.
            return "INSERT OR REPLACE INTO `t_ocr_result` (`ocrType`,`langType`,`fileType`,`recordId`,`txtContentLine`,`txtContentSmart`,`taskTag`,`downloadUrl`,`downloadFile`,`unZipDir`,`isLine`,`originalFile`,`cropFile`,`convertImgPath`,`convertimgType`,`points`,`tranLangType`,`translateLangType`,`preDocumentTranslateLanguage`,`postDocumentTranslateLanguage`,`translateContent`,`rotate`,`isCropAll`,`filter`,`waterWords`,`wordsPosition`,`objectRecognitionScene`,`objectRecognitionResult`,`selectContent`,`isHandWrite`,`isVerticalWords`,`imageSize`,`sortIndex`,`id`,`mask`,`signs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Fills the 36 placeholders in column-list order from one bean. Values fall into three
         // groups: nullable strings bound as text or as NULL, numbers and booleans bound as longs,
         // and structured fields turned into JSON text by the converter's serializer and bound as
         // strings.
         @Override
         public void bind(SupportSQLiteStatement stmt, RCOcrResultBean value) {
            // Index 1 takes ocrType as the number from __converters.ocrTypeValue; there is no null
            // branch here, so that converter alone decides what a bean's type becomes, and the
            // read loops turn the number back with toOcrType.
            stmt.bindLong(1, __converters.ocrTypeValue(value.getOcrType()));
            // getLangType() is dereferenced without a check, so a bean reaching this binder needs
            // a non-null language type object; only the string its getValue() yields may be null,
            // and a null string is stored as SQL NULL at index 2, which the read loops then pass
            // as null to toLangType.
            final String _tmp = value.getLangType().getValue();
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, _tmp);
            }
            // fileType is stored as the plain integer from getFileType().getType(), not through
            // __converters, yet the reads rebuild it with __converters.toFileType; a change to
            // either side must keep both agreeing on the numbers.
            stmt.bindLong(3, value.getFileType().getType());
            // recordId at index 4 links a result to t_ocr_table: searchByText and
            // searchByParentAndText keep only rows whose recordId equals an id in that table, and
            // findByRecordId filters on it directly. A null recordId is stored as NULL and so
            // never satisfies any of those filters, since equality and IN against NULL are not
            // true in SQL.
            if (value.getRecordId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getRecordId());
            }
            if (value.getTxtContentLine() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getTxtContentLine());
            }
            if (value.getTxtContentSmart() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getTxtContentSmart());
            }
            if (value.getTaskTag() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getTaskTag());
            }
            if (value.getDownloadUrl() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getDownloadUrl());
            }
            if (value.getDownloadFile() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getDownloadFile());
            }
            if (value.getUnZipDir() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getUnZipDir());
            }
            // SQLite has no boolean column type, so isLine is written as 1 for true and 0 for
            // false; the read loops test value != 0, so 1 becomes true again. isCropAll,
            // isHandWrite and isVerticalWords follow the same 1/0 rule at indices 23, 30 and 31.
            final int _tmp_1 = value.isLine() ? 1 : 0;
            stmt.bindLong(11, _tmp_1);
            if (value.getOriginalFile() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getOriginalFile());
            }
            if (value.getCropFile() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getCropFile());
            }
            if (value.getConvertImgPath() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getConvertImgPath());
            }
            if (value.getConvertimgType() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getConvertimgType());
            }
            // points is stored as JSON text from the converter's serializer and bound with
            // bindString, which has no null branch here; the reads hand the stored text, or null
            // for an SQL NULL, to __converters.fromString to rebuild the List of PointF.
            final String _tmp_2 = __converters.getGson().toJson(value.getPoints());
            stmt.bindString(16, _tmp_2);
            // tranLangType and translateLangType share the RCTranLangType value type and are both
            // read back through toTranLangType, but they occupy separate columns at indices 17 and
            // 18; swapping these two binds would exchange the two languages on the next read
            // without any error.
            final String _tmp_3 = value.getTranLangType().getValue();
            if (_tmp_3 == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, _tmp_3);
            }
            final String _tmp_4 = value.getTranslateLangType().getValue();
            if (_tmp_4 == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, _tmp_4);
            }
            // The two DocumentTranslateLanguage fields go to indices 19 and 20, pre before post,
            // matching the column list; like langType, each object is dereferenced before
            // getValue(), and only a null string becomes SQL NULL.
            final String _tmp_5 = value.getPreDocumentTranslateLanguage().getValue();
            if (_tmp_5 == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, _tmp_5);
            }
            final String _tmp_6 = value.getPostDocumentTranslateLanguage().getValue();
            if (_tmp_6 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, _tmp_6);
            }
            if (value.getTranslateContent() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, value.getTranslateContent());
            }
            // rotate is bound as a long widened from the int getter, so any int value, negative
            // ones included, comes back unchanged through getInt on read.
            stmt.bindLong(22, value.getRotate());
            final int _tmp_7 = value.isCropAll() ? 1 : 0;
            stmt.bindLong(23, _tmp_7);
            // filter is stored as the integer from getFilter().getType(), so the bean needs a
            // non-null filter object; the reads turn the integer back into an RCFilter with
            // __converters.toFilter.
            stmt.bindLong(24, value.getFilter().getType());
            if (value.getWaterWords() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, value.getWaterWords());
            }
            // wordsPosition here and objectRecognitionResult at index 28 are stored as JSON text
            // in the same way as points, and are read back through toWordsPositions and
            // toRecognizeResults respectively.
            final String _tmp_8 = __converters.getGson().toJson(value.getWordsPosition());
            stmt.bindString(26, _tmp_8);
            if (value.getObjectRecognitionScene() == null) {
               stmt.bindNull(27);
            } else {
               stmt.bindString(27, value.getObjectRecognitionScene());
            }
            final String _tmp_9 = __converters.getGson().toJson(value.getObjectRecognitionResult());
            stmt.bindString(28, _tmp_9);
            if (value.getSelectContent() == null) {
               stmt.bindNull(29);
            } else {
               stmt.bindString(29, value.getSelectContent());
            }
            final int _tmp_10 = value.isHandWrite() ? 1 : 0;
            stmt.bindLong(30, _tmp_10);
            final int _tmp_11 = value.isVerticalWords() ? 1 : 0;
            stmt.bindLong(31, _tmp_11);
            final String _tmp_12 = __converters.getGson().toJson(value.getImageSize());
            stmt.bindString(32, _tmp_12);
            // sortIndex at index 33 is the key every sorted lookup orders by; for example, three
            // results of one record stored with sortIndex 2, 0 and 1 come back from findByRecordId
            // in the order 0, 1, 2.
            stmt.bindLong(33, value.getSortIndex());
            // id at index 34 is the only value the delete adapter binds, so it is what identifies
            // a row for deleteAll; a null id is stored as NULL here.
            if (value.getId() == null) {
               stmt.bindNull(34);
            } else {
               stmt.bindString(34, value.getId());
            }
            // a missing mask is stored as an empty string
            final RCMask _mask = value.getMask();
            final String _tmp_13;
            if (_mask == null) {
               _tmp_13 = "";
            } else {
               // Only a present mask is serialised; the read loops hand toMask whatever text was
               // stored, the empty string included, and hand it null only when the column holds
               // SQL NULL, which this branch does not produce for a missing mask.
               _tmp_13 = __converters.getGson().toJson(_mask);
            }
            stmt.bindString(35, _tmp_13);
            // signs fills index 36, the last placeholder; a column added after it needs a 37th
            // name, a 37th ? and a bind call at index 37, plus a matching read in every query
            // loop.
            final String _tmp_14 = __converters.getGson().toJson(value.getSigns());
            stmt.bindString(36, _tmp_14);
         }
      };
      // For each bean handed to it, the library calls bind and executes this DELETE once, so
      // deleting n beans runs n statements, all inside the transaction that deleteAll opens.
      this.__deletionAdapterOfRCOcrResultBean = new EntityDeletionOrUpdateAdapter<RCOcrResultBean>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `t_ocr_result` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, RCOcrResultBean value) {
            // A null id binds NULL, and `id` = NULL is never true in SQL, so such a bean deletes
            // nothing rather than raising an error.
            if (value.getId() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getId());
            }
         }
      };
   }

  /**
   * Text search across every result that still belongs to a row of t_ocr_table. The inner select
   * keeps results whose recordId is an id in t_ocr_table, and the outer WHERE keeps those whose
   * txtContentSmart contains the keyword; txtContentLine and translateContent are not searched.
   * With no ORDER BY, rows come back in whatever order SQLite produces.
   */
  @Override
   public Object searchByText(final String keyword,
       final Continuation<? super List<RCOcrResultBean>> continuation) {
      // The pattern is built inside SQL as '%' || ? || '%', so the keyword stays a bound value.
      // Worked cases: keyword abc gives %abc%, matching any text containing abc; an empty keyword
      // gives %%, matching every non-null txtContentSmart; a null keyword makes the whole pattern
      // NULL, so no row matches. SQLite's LIKE ignores ASCII letter case by default, and a % or _
      // inside the keyword acts as a wildcard.
      final String _sql = "SELECT * FROM (select * from t_ocr_result where recordId in (SELECT id from t_ocr_table)) Where (txtContentSmart like '%' || ? || '%')";
      // acquire borrows a pooled query sized for one argument; it is bound here on the caller's
      // side and returned to the pool by release in the Callable's finally block, so it must not
      // be used again once the query has run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (keyword == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, keyword);
      }
      // The CancellationSignal lets CoroutinesRoom cancel the running read when the calling
      // coroutine is cancelled; the false argument tells it the work needs no transaction.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
        @Override
        public List<RCOcrResultBean> call() throws Exception {
          // The cursor is not copied (false), so rows are read straight from it while this try
          // block owns it; the finally block closes it and releases the query even when a column
          // lookup or a converter throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once, before the loop, instead of per row;
            // getColumnIndexOrThrow throws when the cursor lacks a named column, so a table
            // missing any of these 36 columns fails the whole call rather than returning partly
            // filled beans.
            final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
            final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
            final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
            final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
            final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
            final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
            final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
            final int _cursorIndexOfConvertImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertImgPath");
            final int _cursorIndexOfConvertimgType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertimgType");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
            final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
            final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
            final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
            final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
            final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
            final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
            final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
            final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
            final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
            final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
            final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
            final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
            final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
            final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
            // Pre-sizing to getCount() saves regrowth while rows are added; an empty cursor still
            // yields an empty list, so callers always receive a list object.
            final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RCOcrType _tmpOcrType;
              final int _tmp;
              // ocrType is read as an int with no isNull check and decoded by
              // __converters.toOcrType, the counterpart of the ocrTypeValue used when binding.
              _tmp = _cursor.getInt(_cursorIndexOfOcrType);
              _tmpOcrType = __converters.toOcrType(_tmp);
              final RCLangType _tmpLangType;
              final String _tmp_1;
              // Each nullable text column is tested with isNull before getString, so an SQL NULL
              // arrives as Java null; for langType that null is what toLangType receives, and it
              // decides the resulting RCLangType.
              if (_cursor.isNull(_cursorIndexOfLangType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
              }
              _tmpLangType = __converters.toLangType(_tmp_1);
              final RCFileType _tmpFileType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
              _tmpFileType = __converters.toFileType(_tmp_2);
              final String _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
              }
              final String _tmpTxtContentLine;
              if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
                _tmpTxtContentLine = null;
              } else {
                _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
              }
              final String _tmpTxtContentSmart;
              if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
                _tmpTxtContentSmart = null;
              } else {
                _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
              }
              final String _tmpTaskTag;
              if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                _tmpTaskTag = null;
              } else {
                _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpDownloadFile;
              if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
                _tmpDownloadFile = null;
              } else {
                _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
              }
              final String _tmpUnZipDir;
              if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
                _tmpUnZipDir = null;
              } else {
                _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
              }
              final boolean _tmpIsLine;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
              // Any non-zero integer reads as true; since the binder writes only 1 or 0, a stored
              // 1 becomes true and 0 becomes false.
              _tmpIsLine = _tmp_3 != 0;
              final String _tmpOriginalFile;
              if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
                _tmpOriginalFile = null;
              } else {
                _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
              }
              final String _tmpCropFile;
              if (_cursor.isNull(_cursorIndexOfCropFile)) {
                _tmpCropFile = null;
              } else {
                _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
              }
              final String _tmpConvertImgPath;
              if (_cursor.isNull(_cursorIndexOfConvertImgPath)) {
                _tmpConvertImgPath = null;
              } else {
                _tmpConvertImgPath = _cursor.getString(_cursorIndexOfConvertImgPath);
              }
              final String _tmpConvertimgType;
              if (_cursor.isNull(_cursorIndexOfConvertimgType)) {
                _tmpConvertimgType = null;
              } else {
                _tmpConvertimgType = _cursor.getString(_cursorIndexOfConvertimgType);
              }
              final List<PointF> _tmpPoints;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
              }
              _tmpPoints = __converters.fromString(_tmp_4);
              final RCTranLangType _tmpTranLangType;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTranLangType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
              }
              _tmpTranLangType = __converters.toTranLangType(_tmp_5);
              final RCTranLangType _tmpTranslateLangType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
              }
              _tmpTranslateLangType = __converters.toTranLangType(_tmp_6);
              final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
              }
              _tmpPreDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_7);
              final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
              }
              _tmpPostDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_8);
              final String _tmpTranslateContent;
              if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
                _tmpTranslateContent = null;
              } else {
                _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
              }
              final int _tmpRotate;
              _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
              final boolean _tmpIsCropAll;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
              _tmpIsCropAll = _tmp_9 != 0;
              final RCFilter _tmpFilter;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
              _tmpFilter = __converters.toFilter(_tmp_10);
              final String _tmpWaterWords;
              if (_cursor.isNull(_cursorIndexOfWaterWords)) {
                _tmpWaterWords = null;
              } else {
                _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
              }
              final List<RCWordsPosition> _tmpWordsPosition;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
              }
              _tmpWordsPosition = __converters.toWordsPositions(_tmp_11);
              final String _tmpObjectRecognitionScene;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
                _tmpObjectRecognitionScene = null;
              } else {
                _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
              }
              final List<RecognizeResult> _tmpObjectRecognitionResult;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
              }
              _tmpObjectRecognitionResult = __converters.toRecognizeResults(_tmp_12);
              final String _tmpSelectContent;
              if (_cursor.isNull(_cursorIndexOfSelectContent)) {
                _tmpSelectContent = null;
              } else {
                _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
              }
              final boolean _tmpIsHandWrite;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
              _tmpIsHandWrite = _tmp_13 != 0;
              final boolean _tmpIsVerticalWords;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
              _tmpIsVerticalWords = _tmp_14 != 0;
              final RCImageSize _tmpImageSize;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
              }
              _tmpImageSize = __converters.toImageSize(_tmp_15);
              final int _tmpSortIndex;
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final RCMask _tmpMask;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMask)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMask);
              }
              _tmpMask = __converters.toMask(_tmp_16);
              final List<RCSignBean> _tmpSigns;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSigns)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
              }
              _tmpSigns = __converters.toSignBeans(_tmp_17);
              // The constructor arguments are positional and follow the INSERT's column order
              // exactly, 36 in all; a value put in the wrong slot still compiles whenever the
              // types agree, as with the two RCTranLangType values or the many String fields, so
              // any reorder here must be checked against the bean's constructor.
              final RCOcrResultBean _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpConvertImgPath,_tmpConvertimgType,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
              _result.add(_item);
            }
            // Returning from call() runs the finally block first, so the cursor is closed and the
            // query released before CoroutinesRoom resumes the continuation with this list.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
  }

  /**
   * Returns every result of one record, ordered by sortIndex from low to high; rows with equal
   * sortIndex come back in an order SQL leaves unspecified. Unlike the two searches it does not
   * consult t_ocr_table, so results whose record row no longer exists are still returned.
   */
  @Override
   public Object findByRecordId(final String recordId,
       final Continuation<? super List<RCOcrResultBean>> continuation) {
      final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null recordId binds NULL, and recordId = NULL is never true, so the call completes with
      // an empty list rather than returning the rows whose recordId is null.
      if (recordId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, recordId);
      }
      // Same cancellable, non-transactional read setup as the searches; the bound query is carried
      // into the Callable and used there exactly once.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
        @Override
        public List<RCOcrResultBean> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
            final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
            final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
            final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
            final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
            final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
            final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
            final int _cursorIndexOfConvertImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertImgPath");
            final int _cursorIndexOfConvertimgType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertimgType");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
            final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
            final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
            final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
            final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
            final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
            final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
            final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
            final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
            final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
            final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
            final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
            final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
            final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
            final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
            final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RCOcrType _tmpOcrType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOcrType);
              _tmpOcrType = __converters.toOcrType(_tmp);
              final RCLangType _tmpLangType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLangType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
              }
              _tmpLangType = __converters.toLangType(_tmp_1);
              final RCFileType _tmpFileType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
              _tmpFileType = __converters.toFileType(_tmp_2);
              final String _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
              }
              final String _tmpTxtContentLine;
              if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
                _tmpTxtContentLine = null;
              } else {
                _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
              }
              final String _tmpTxtContentSmart;
              if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
                _tmpTxtContentSmart = null;
              } else {
                _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
              }
              final String _tmpTaskTag;
              if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                _tmpTaskTag = null;
              } else {
                _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpDownloadFile;
              if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
                _tmpDownloadFile = null;
              } else {
                _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
              }
              final String _tmpUnZipDir;
              if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
                _tmpUnZipDir = null;
              } else {
                _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
              }
              final boolean _tmpIsLine;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
              _tmpIsLine = _tmp_3 != 0;
              final String _tmpOriginalFile;
              if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
                _tmpOriginalFile = null;
              } else {
                _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
              }
              final String _tmpCropFile;
              if (_cursor.isNull(_cursorIndexOfCropFile)) {
                _tmpCropFile = null;
              } else {
                _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
              }
              final String _tmpConvertImgPath;
              if (_cursor.isNull(_cursorIndexOfConvertImgPath)) {
                _tmpConvertImgPath = null;
              } else {
                _tmpConvertImgPath = _cursor.getString(_cursorIndexOfConvertImgPath);
              }
              final String _tmpConvertimgType;
              if (_cursor.isNull(_cursorIndexOfConvertimgType)) {
                _tmpConvertimgType = null;
              } else {
                _tmpConvertimgType = _cursor.getString(_cursorIndexOfConvertimgType);
              }
              final List<PointF> _tmpPoints;
              final String _tmp_4;
              // points is read as text, with an SQL NULL passed on as null, and fromString
              // rebuilds the List of PointF from the JSON the binder wrote at index 16.
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
              }
              _tmpPoints = __converters.fromString(_tmp_4);
              final RCTranLangType _tmpTranLangType;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTranLangType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
              }
              // Both language columns go through toTranLangType; keeping them in separate
              // variables and constructor slots is what keeps tranLangType and translateLangType
              // apart in the rebuilt bean.
              _tmpTranLangType = __converters.toTranLangType(_tmp_5);
              final RCTranLangType _tmpTranslateLangType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
              }
              _tmpTranslateLangType = __converters.toTranLangType(_tmp_6);
              final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
              }
              _tmpPreDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_7);
              final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
              }
              _tmpPostDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_8);
              final String _tmpTranslateContent;
              if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
                _tmpTranslateContent = null;
              } else {
                _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
              }
              final int _tmpRotate;
              // rotate and sortIndex are plain ints read as stored, with no converter between the
              // column and the bean.
              _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
              final boolean _tmpIsCropAll;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
              _tmpIsCropAll = _tmp_9 != 0;
              final RCFilter _tmpFilter;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
              _tmpFilter = __converters.toFilter(_tmp_10);
              final String _tmpWaterWords;
              if (_cursor.isNull(_cursorIndexOfWaterWords)) {
                _tmpWaterWords = null;
              } else {
                _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
              }
              final List<RCWordsPosition> _tmpWordsPosition;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
              }
              _tmpWordsPosition = __converters.toWordsPositions(_tmp_11);
              final String _tmpObjectRecognitionScene;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
                _tmpObjectRecognitionScene = null;
              } else {
                _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
              }
              final List<RecognizeResult> _tmpObjectRecognitionResult;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
              }
              _tmpObjectRecognitionResult = __converters.toRecognizeResults(_tmp_12);
              final String _tmpSelectContent;
              if (_cursor.isNull(_cursorIndexOfSelectContent)) {
                _tmpSelectContent = null;
              } else {
                _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
              }
              final boolean _tmpIsHandWrite;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
              _tmpIsHandWrite = _tmp_13 != 0;
              final boolean _tmpIsVerticalWords;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
              _tmpIsVerticalWords = _tmp_14 != 0;
              final RCImageSize _tmpImageSize;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
              }
              _tmpImageSize = __converters.toImageSize(_tmp_15);
              final int _tmpSortIndex;
              // sortIndex is copied into the bean as well, so a caller can change it and write the
              // bean back with insertAll, whose OR REPLACE then overwrites the existing row on
              // conflict.
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final RCMask _tmpMask;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMask)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMask);
              }
              _tmpMask = __converters.toMask(_tmp_16);
              final List<RCSignBean> _tmpSigns;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSigns)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
              }
              _tmpSigns = __converters.toSignBeans(_tmp_17);
              // Rebuilds the bean with the same 36 arguments in the same order as the other read
              // loops; the list ends up in sortIndex order because the SQL sorted the rows, not
              // because of anything done in this loop.
              final RCOcrResultBean _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpConvertImgPath,_tmpConvertimgType,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
              _result.add(_item);
            }
            // When the record has no rows the result is an empty list, never null.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
  }

  /**
   * Same search as searchByText, narrowed to records whose t_ocr_table row has the given parentId:
   * a result is returned only if its recordId names such a row and its txtContentSmart contains
   * the keyword. Rows come back unsorted, since the SQL has no ORDER BY.
   */
  @Override
   public Object searchByParentAndText(final String keyword, final String parentId,
       final Continuation<? super List<RCOcrResultBean>> continuation) {
      final String _sql = "SELECT * FROM (select * from t_ocr_result where recordId in (SELECT id from t_ocr_table where parentId = ?)) Where (txtContentSmart like '%' || ? || '%')";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // parentId binds to index 1 even though it is the method's second parameter, because its
      // placeholder comes first in the SQL, inside the subquery; keyword takes index 2. Swapping
      // them would look up the keyword as a parent and search for the parent id as text. A null
      // parentId matches no parent, so the result is empty.
      if (parentId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, parentId);
      }
      // _argIndex is set rather than incremented, pinning keyword to the second placeholder; a
      // null keyword makes the LIKE pattern NULL and yields no rows, while an empty one matches
      // every non-null txtContentSmart under that parent.
      _argIndex = 2;
      if (keyword == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, keyword);
      }
      // The two arguments are bound before the Callable is created, and the query object is
      // captured by it and released in its finally block after the single run.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
        @Override
        public List<RCOcrResultBean> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
            final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
            final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
            final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
            final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
            final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
            final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
            final int _cursorIndexOfConvertImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertImgPath");
            final int _cursorIndexOfConvertimgType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertimgType");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
            final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
            final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
            final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
            final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
            final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
            final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
            final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
            final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
            final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
            final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
            final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
            final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
            final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
            final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
            final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RCOcrType _tmpOcrType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOcrType);
              _tmpOcrType = __converters.toOcrType(_tmp);
              final RCLangType _tmpLangType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLangType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
              }
              _tmpLangType = __converters.toLangType(_tmp_1);
              final RCFileType _tmpFileType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
              _tmpFileType = __converters.toFileType(_tmp_2);
              final String _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
              }
              final String _tmpTxtContentLine;
              if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
                _tmpTxtContentLine = null;
              } else {
                _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
              }
              final String _tmpTxtContentSmart;
              if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
                _tmpTxtContentSmart = null;
              } else {
                _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
              }
              final String _tmpTaskTag;
              if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                _tmpTaskTag = null;
              } else {
                _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpDownloadFile;
              if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
                _tmpDownloadFile = null;
              } else {
                _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
              }
              final String _tmpUnZipDir;
              if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
                _tmpUnZipDir = null;
              } else {
                _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
              }
              final boolean _tmpIsLine;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
              _tmpIsLine = _tmp_3 != 0;
              final String _tmpOriginalFile;
              if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
                _tmpOriginalFile = null;
              } else {
                _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
              }
              final String _tmpCropFile;
              if (_cursor.isNull(_cursorIndexOfCropFile)) {
                _tmpCropFile = null;
              } else {
                _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
              }
              final String _tmpConvertImgPath;
              if (_cursor.isNull(_cursorIndexOfConvertImgPath)) {
                _tmpConvertImgPath = null;
              } else {
                _tmpConvertImgPath = _cursor.getString(_cursorIndexOfConvertImgPath);
              }
              final String _tmpConvertimgType;
              if (_cursor.isNull(_cursorIndexOfConvertimgType)) {
                _tmpConvertimgType = null;
              } else {
                _tmpConvertimgType = _cursor.getString(_cursorIndexOfConvertimgType);
              }
              final List<PointF> _tmpPoints;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
              }
              _tmpPoints = __converters.fromString(_tmp_4);
              final RCTranLangType _tmpTranLangType;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTranLangType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
              }
              _tmpTranLangType = __converters.toTranLangType(_tmp_5);
              final RCTranLangType _tmpTranslateLangType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
              }
              _tmpTranslateLangType = __converters.toTranLangType(_tmp_6);
              final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
              }
              _tmpPreDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_7);
              final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
              }
              _tmpPostDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_8);
              final String _tmpTranslateContent;
              if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
                _tmpTranslateContent = null;
              } else {
                _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
              }
              final int _tmpRotate;
              _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
              final boolean _tmpIsCropAll;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
              _tmpIsCropAll = _tmp_9 != 0;
              final RCFilter _tmpFilter;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
              _tmpFilter = __converters.toFilter(_tmp_10);
              final String _tmpWaterWords;
              if (_cursor.isNull(_cursorIndexOfWaterWords)) {
                _tmpWaterWords = null;
              } else {
                _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
              }
              final List<RCWordsPosition> _tmpWordsPosition;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
              }
              // wordsPosition holds JSON text and decodes through toWordsPositions into a List of
              // RCWordsPosition; a NULL column is passed on as null.
              _tmpWordsPosition = __converters.toWordsPositions(_tmp_11);
              final String _tmpObjectRecognitionScene;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
                _tmpObjectRecognitionScene = null;
              } else {
                _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
              }
              final List<RecognizeResult> _tmpObjectRecognitionResult;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
              }
              _tmpObjectRecognitionResult = __converters.toRecognizeResults(_tmp_12);
              final String _tmpSelectContent;
              if (_cursor.isNull(_cursorIndexOfSelectContent)) {
                _tmpSelectContent = null;
              } else {
                _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
              }
              final boolean _tmpIsHandWrite;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
              _tmpIsHandWrite = _tmp_13 != 0;
              final boolean _tmpIsVerticalWords;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
              _tmpIsVerticalWords = _tmp_14 != 0;
              final RCImageSize _tmpImageSize;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
              }
              _tmpImageSize = __converters.toImageSize(_tmp_15);
              final int _tmpSortIndex;
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final RCMask _tmpMask;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMask)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMask);
              }
              // mask is decoded from whatever text the binder stored, which for a bean without a
              // mask is the empty string rather than NULL; only a NULL column reaches toMask as
              // null.
              _tmpMask = __converters.toMask(_tmp_16);
              final List<RCSignBean> _tmpSigns;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSigns)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
              }
              // signs is rebuilt from JSON by toSignBeans; it is the last column read, mirroring
              // its place as the 36th placeholder of the INSERT.
              _tmpSigns = __converters.toSignBeans(_tmp_17);
              final RCOcrResultBean _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpConvertImgPath,_tmpConvertimgType,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
              _result.add(_item);
            }
            // The list follows SQLite's row order, since this query has no ORDER BY.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
  }

  /**
   * Writes every bean in the array inside one transaction, so they are stored together or not at
   * all: with three beans where the third fails to bind or insert, the first two are rolled back
   * as well. Each row goes in with INSERT OR REPLACE, so a bean whose row already exists replaces
   * it. The Continuation receives Unit once the commit is done.
   */
  @Override
   public Object insertAll(final RCOcrResultBean[] beans,
       final Continuation<? super Unit> continuation) {
      // true tells CoroutinesRoom that the Callable runs a transaction, as opposed to the false
      // passed by the reads, so the work is scheduled where Room runs its transactions.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // begin the write transaction
          __db.assertNotSuspendingTransaction();
          // beginTransaction must come before any insert, and endTransaction in finally must run
          // on every path; endTransaction commits only if setTransactionSuccessful ran, so an
          // exception from insert skips that call and rolls back every row written so far in this
          // call.
          __db.beginTransaction();
          try {
            // insert walks the array and binds each bean through the adapter's bind; an empty
            // array writes nothing but still opens and commits an empty transaction.
            __insertionAdapterOfRCOcrResultBean.insert(beans);
            __db.setTransactionSuccessful();
            // Unit.INSTANCE is the only value the continuation receives on success.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  /**
   * Fetches the results whose id is in the list, ordered by sortIndex rather than by the order of
   * ids; ids with no row are simply absent, and an id listed twice still returns its row once,
   * since IN tests membership. The list itself must not be null, because its size is read before
   * anything else.
   */
  @Override
   public Object findByIds(final List<String> ids,
       final Continuation<? super List<RCOcrResultBean>> continuation) {
      // The SQL text is assembled per call because the number of placeholders depends on the list
      // size, so unlike the other reads it is not a fixed string.
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM t_ocr_result WHERE id in (");
      final int _inputSize = ids.size();
      // one comma-separated placeholder per id
      for (int _i = 0; _i < _inputSize; _i++) {
        _stringBuilder.append("?");
        // A comma goes after every placeholder but the last: for three ids the loop appends ?,?,?
        // and the finished SQL ends with id in (?,?,?) ORDER BY sortIndex ASC. With an empty list
        // the text becomes id in () and the query takes no arguments.
        if (_i < _inputSize - 1) {
          _stringBuilder.append(",");
        }
      }
      _stringBuilder.append(") ORDER BY sortIndex ASC");
      final String _sql = _stringBuilder.toString();
      // No fixed placeholder precedes the list, so the argument count equals the list size; SQLite
      // caps the number of host parameters in one statement, so a list longer than that cap makes
      // the query fail when it is prepared.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Binding follows the list's iteration order, so the k-th id fills placeholder k; a null
      // entry binds NULL, which matches no row.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // As in the other reads, the statement is fully bound before the Callable runs, and the
      // cancellation signal ties the query to the calling coroutine's cancellation.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
        @Override
        public List<RCOcrResultBean> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
            final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
            final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
            final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
            final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
            final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
            final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
            final int _cursorIndexOfConvertImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertImgPath");
            final int _cursorIndexOfConvertimgType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertimgType");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
            final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
            final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
            final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
            final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
            final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
            final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
            final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
            final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
            final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
            final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
            final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
            final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
            final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
            final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
            final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RCOcrType _tmpOcrType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOcrType);
              _tmpOcrType = __converters.toOcrType(_tmp);
              final RCLangType _tmpLangType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLangType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
              }
              _tmpLangType = __converters.toLangType(_tmp_1);
              final RCFileType _tmpFileType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
              _tmpFileType = __converters.toFileType(_tmp_2);
              final String _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
              }
              final String _tmpTxtContentLine;
              if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
                _tmpTxtContentLine = null;
              } else {
                _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
              }
              final String _tmpTxtContentSmart;
              if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
                _tmpTxtContentSmart = null;
              } else {
                _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
              }
              final String _tmpTaskTag;
              if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                _tmpTaskTag = null;
              } else {
                _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpDownloadFile;
              if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
                _tmpDownloadFile = null;
              } else {
                _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
              }
              final String _tmpUnZipDir;
              if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
                _tmpUnZipDir = null;
              } else {
                _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
              }
              final boolean _tmpIsLine;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
              _tmpIsLine = _tmp_3 != 0;
              final String _tmpOriginalFile;
              if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
                _tmpOriginalFile = null;
              } else {
                _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
              }
              final String _tmpCropFile;
              if (_cursor.isNull(_cursorIndexOfCropFile)) {
                _tmpCropFile = null;
              } else {
                _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
              }
              final String _tmpConvertImgPath;
              if (_cursor.isNull(_cursorIndexOfConvertImgPath)) {
                _tmpConvertImgPath = null;
              } else {
                _tmpConvertImgPath = _cursor.getString(_cursorIndexOfConvertImgPath);
              }
              final String _tmpConvertimgType;
              if (_cursor.isNull(_cursorIndexOfConvertimgType)) {
                _tmpConvertimgType = null;
              } else {
                _tmpConvertimgType = _cursor.getString(_cursorIndexOfConvertimgType);
              }
              final List<PointF> _tmpPoints;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
              }
              _tmpPoints = __converters.fromString(_tmp_4);
              final RCTranLangType _tmpTranLangType;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTranLangType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
              }
              _tmpTranLangType = __converters.toTranLangType(_tmp_5);
              final RCTranLangType _tmpTranslateLangType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
              }
              _tmpTranslateLangType = __converters.toTranLangType(_tmp_6);
              final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
              }
              _tmpPreDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_7);
              final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
              }
              _tmpPostDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_8);
              final String _tmpTranslateContent;
              if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
                _tmpTranslateContent = null;
              } else {
                _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
              }
              final int _tmpRotate;
              _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
              final boolean _tmpIsCropAll;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
              _tmpIsCropAll = _tmp_9 != 0;
              final RCFilter _tmpFilter;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
              // filter is read as the integer written from getFilter().getType() and decoded back
              // into an RCFilter by toFilter.
              _tmpFilter = __converters.toFilter(_tmp_10);
              final String _tmpWaterWords;
              if (_cursor.isNull(_cursorIndexOfWaterWords)) {
                _tmpWaterWords = null;
              } else {
                _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
              }
              final List<RCWordsPosition> _tmpWordsPosition;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
              }
              _tmpWordsPosition = __converters.toWordsPositions(_tmp_11);
              final String _tmpObjectRecognitionScene;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
                _tmpObjectRecognitionScene = null;
              } else {
                _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
              }
              final List<RecognizeResult> _tmpObjectRecognitionResult;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
              }
              // objectRecognitionResult decodes through toRecognizeResults, while
              // objectRecognitionScene just above stays a plain nullable string.
              _tmpObjectRecognitionResult = __converters.toRecognizeResults(_tmp_12);
              final String _tmpSelectContent;
              if (_cursor.isNull(_cursorIndexOfSelectContent)) {
                _tmpSelectContent = null;
              } else {
                _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
              }
              final boolean _tmpIsHandWrite;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
              _tmpIsHandWrite = _tmp_13 != 0;
              final boolean _tmpIsVerticalWords;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
              _tmpIsVerticalWords = _tmp_14 != 0;
              final RCImageSize _tmpImageSize;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
              }
              // imageSize holds the JSON of a single RCImageSize, not a list, and is rebuilt by
              // toImageSize; a NULL column is passed on as null.
              _tmpImageSize = __converters.toImageSize(_tmp_15);
              final int _tmpSortIndex;
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final RCMask _tmpMask;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMask)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMask);
              }
              _tmpMask = __converters.toMask(_tmp_16);
              final List<RCSignBean> _tmpSigns;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSigns)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
              }
              _tmpSigns = __converters.toSignBeans(_tmp_17);
              final RCOcrResultBean _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpConvertImgPath,_tmpConvertimgType,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
              _result.add(_item);
            }
            // The list is in sortIndex order, not the order of the requested ids; a caller that
            // needs the input order has to rearrange it.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
  }

  /**
   * Deletes the row of each bean by id inside one transaction, so with several beans either all
   * the deletes take effect or, if one throws, none do. The count of deleted rows that
   * handleMultiple reports is discarded and the Continuation receives Unit. A bean whose id has no
   * row is not an error; it simply deletes nothing.
   */
  @Override
   public Object deleteAll(final RCOcrResultBean[] beans,
       final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // begin the write transaction
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
            // handleMultiple binds and runs the DELETE once per array element; a bean repeated in
            // the array just repeats a delete that finds nothing the second time.
            __deletionAdapterOfRCOcrResultBean.handleMultiple(beans);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  /**
   * Runs the same SQL, binding and row mapping as findByRecordId: results of one record in
   * ascending sortIndex, and an empty list for a null or unknown recordId. The two methods keep
   * separate copies of that code, so a change to the ordering or to the columns read in one does
   * not reach the other.
   */
  @Override
   public Object findByRecordIdSorted(final String recordId,
       final Continuation<? super List<RCOcrResultBean>> continuation) {
      final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (recordId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, recordId);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
        @Override
        public List<RCOcrResultBean> call() throws Exception {
          // The cursor belongs to this try block; closing it and releasing the query in finally
          // keep the pooled statement reusable by later calls even when decoding a row throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
            final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
            final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
            final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
            final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
            final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
            final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
            final int _cursorIndexOfConvertImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertImgPath");
            final int _cursorIndexOfConvertimgType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertimgType");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
            final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
            final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
            final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
            final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
            final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
            final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
            final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
            final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
            final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
            final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
            final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
            final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
            final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
            final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
            final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RCOcrType _tmpOcrType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOcrType);
              _tmpOcrType = __converters.toOcrType(_tmp);
              final RCLangType _tmpLangType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLangType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
              }
              _tmpLangType = __converters.toLangType(_tmp_1);
              final RCFileType _tmpFileType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
              // fileType is the integer written from getFileType().getType(), turned back into an
              // RCFileType by toFileType.
              _tmpFileType = __converters.toFileType(_tmp_2);
              final String _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
              }
              final String _tmpTxtContentLine;
              if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
                _tmpTxtContentLine = null;
              } else {
                _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
              }
              final String _tmpTxtContentSmart;
              if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
                _tmpTxtContentSmart = null;
              } else {
                _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
              }
              final String _tmpTaskTag;
              if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                _tmpTaskTag = null;
              } else {
                _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpDownloadFile;
              if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
                _tmpDownloadFile = null;
              } else {
                _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
              }
              final String _tmpUnZipDir;
              if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
                _tmpUnZipDir = null;
              } else {
                _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
              }
              final boolean _tmpIsLine;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
              _tmpIsLine = _tmp_3 != 0;
              final String _tmpOriginalFile;
              if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
                _tmpOriginalFile = null;
              } else {
                _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
              }
              final String _tmpCropFile;
              if (_cursor.isNull(_cursorIndexOfCropFile)) {
                _tmpCropFile = null;
              } else {
                _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
              }
              final String _tmpConvertImgPath;
              if (_cursor.isNull(_cursorIndexOfConvertImgPath)) {
                _tmpConvertImgPath = null;
              } else {
                _tmpConvertImgPath = _cursor.getString(_cursorIndexOfConvertImgPath);
              }
              final String _tmpConvertimgType;
              if (_cursor.isNull(_cursorIndexOfConvertimgType)) {
                _tmpConvertimgType = null;
              } else {
                _tmpConvertimgType = _cursor.getString(_cursorIndexOfConvertimgType);
              }
              final List<PointF> _tmpPoints;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfPoints)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
              }
              _tmpPoints = __converters.fromString(_tmp_4);
              final RCTranLangType _tmpTranLangType;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTranLangType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
              }
              _tmpTranLangType = __converters.toTranLangType(_tmp_5);
              final RCTranLangType _tmpTranslateLangType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
              }
              _tmpTranslateLangType = __converters.toTranLangType(_tmp_6);
              final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
              }
              _tmpPreDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_7);
              final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
              }
              _tmpPostDocumentTranslateLanguage = __converters.toDocumentTranslateLanguage(_tmp_8);
              final String _tmpTranslateContent;
              if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
                _tmpTranslateContent = null;
              } else {
                _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
              }
              final int _tmpRotate;
              _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
              final boolean _tmpIsCropAll;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
              _tmpIsCropAll = _tmp_9 != 0;
              final RCFilter _tmpFilter;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
              _tmpFilter = __converters.toFilter(_tmp_10);
              final String _tmpWaterWords;
              if (_cursor.isNull(_cursorIndexOfWaterWords)) {
                _tmpWaterWords = null;
              } else {
                _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
              }
              final List<RCWordsPosition> _tmpWordsPosition;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
              }
              _tmpWordsPosition = __converters.toWordsPositions(_tmp_11);
              final String _tmpObjectRecognitionScene;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
                _tmpObjectRecognitionScene = null;
              } else {
                _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
              }
              final List<RecognizeResult> _tmpObjectRecognitionResult;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
              }
              _tmpObjectRecognitionResult = __converters.toRecognizeResults(_tmp_12);
              final String _tmpSelectContent;
              if (_cursor.isNull(_cursorIndexOfSelectContent)) {
                _tmpSelectContent = null;
              } else {
                _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
              }
              final boolean _tmpIsHandWrite;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
              _tmpIsHandWrite = _tmp_13 != 0;
              final boolean _tmpIsVerticalWords;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
              // isHandWrite and isVerticalWords use the same non-zero rule as isLine, so a column
              // holding 0 gives false and 1 gives true.
              _tmpIsVerticalWords = _tmp_14 != 0;
              final RCImageSize _tmpImageSize;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
              }
              _tmpImageSize = __converters.toImageSize(_tmp_15);
              final int _tmpSortIndex;
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                // id may come back null if a row was stored without one; such a row cannot be
                // removed through deleteAll, whose DELETE never matches NULL.
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final RCMask _tmpMask;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfMask)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfMask);
              }
              _tmpMask = __converters.toMask(_tmp_16);
              final List<RCSignBean> _tmpSigns;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSigns)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
              }
              _tmpSigns = __converters.toSignBeans(_tmp_17);
              // Every field read above must land in this constructor call in column order; the
              // list keeps the cursor's row order, which the SQL set to ascending sortIndex.
              final RCOcrResultBean _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpConvertImgPath,_tmpConvertimgType,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
              _result.add(_item);
            }
            // This list, possibly empty, is what the continuation of findByRecordIdSorted receives
            // once the cursor is closed and the query released.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
  }
}
