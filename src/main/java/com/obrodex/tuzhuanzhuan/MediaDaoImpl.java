/*
 * Writes one ImageRecord row per insert call into the image table, inside its own transaction, and
 * sets the new row id back on the record. The insertion adapter holds the SQL and binds each field
 * to its numbered placeholder; insert runs it through the database given to the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Access object for the image table of data/local/AppDatabase, in the shape of the other *DaoImpl classes.
 * A row with a path already saved replaces the old one (the path index is unique).
 */
public final class MediaDaoImpl implements ImageRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ImageRecord> __insertionAdapterOfImageRecord;

  public MediaDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageRecord = new EntityInsertionAdapter<ImageRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `image` (`taskType`,`name`,`path`,`type`,`size`,`lastModified`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ImageRecord entity) {
        // The function type is stored as its enum ordinal, for example 0 for the first constant,
        // so reordering the enum's constants changes the meaning of rows already saved.
        if (entity.getFunctionType() == null) statement.bindNull(1); else statement.bindLong(1, entity.getFunctionType().ordinal());
        if (entity.getName() == null) statement.bindNull(2); else statement.bindString(2, entity.getName());
        if (entity.getPath() == null) statement.bindNull(3); else statement.bindString(3, entity.getPath());
        if (entity.getExtension() == null) statement.bindNull(4); else statement.bindString(4, entity.getExtension());
        if (entity.getSize() == null) statement.bindNull(5); else statement.bindLong(5, entity.getSize());
        if (entity.getLastModified() == null) statement.bindNull(6); else statement.bindLong(6, entity.getLastModified());
        // Width and height are bound without a null check, unlike the nullable columns above.
        statement.bindLong(7, entity.getWidth());
        statement.bindLong(8, entity.getHeight());
      }
    };
  }

  @Override
  public void insert(@NonNull final ImageRecord imageRecord) {
    // Room checks that this blocking insert does not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id column is not in the insert's column list, so the database picks it; the returned
      // row id is written back onto the caller's record.
      imageRecord.setId(__insertionAdapterOfImageRecord.insertAndReturnId(imageRecord));
      __db.setTransactionSuccessful();
    } finally {
      // If an exception skips setTransactionSuccessful, ending the transaction rolls the insert
      // back.
      __db.endTransaction();
    }
  }
}
