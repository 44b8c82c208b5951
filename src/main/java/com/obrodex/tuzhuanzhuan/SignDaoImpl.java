/*
 * Stores, lists and deletes saved signature rows of t_sign through Room, each as a suspend call
 * run by CoroutinesRoom.execute. The constructor builds two statement adapters over one
 * RoomDatabase: an insert-or-replace of all five columns and a delete by id. saveSign and
 * removeSign each run one adapter call inside a transaction, while loadSigns reads every row
 * newest first and turns each into an RCSign.
 */
package com.obrodex.tuzhuanzhuan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrodex.tuzhuanzhuan.model.bean.RCSign;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access object for the t_sign table (saved signatures), in the shape of the other *DaoImpl classes.
 */
public final class SignDaoImpl implements RCSignDataSource {
  /**
   * Shared by both adapters and every query, and the same instance is handed to
   * CoroutinesRoom.execute.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RCSign> __insertionAdapterOfRCSign;

  public final EntityDeletionOrUpdateAdapter<RCSign> __deletionAdapterOfRCSign;

  public SignDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRCSign = new EntityInsertionAdapter<RCSign>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `t_sign` (`id`,`createTime`,`path`,`width`,`height`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RCSign entity) {
        // Positions are 1-based and follow the column list above: id 1, createTime 2, path 3,
        // width 4, height 5.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getCreateTime());
        statement.bindString(3, entity.getPath());
        statement.bindLong(4, entity.getWidth());
        statement.bindLong(5, entity.getHeight());
      }
    };
    this.__deletionAdapterOfRCSign = new EntityDeletionOrUpdateAdapter<RCSign>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `t_sign` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RCSign entity) {
        // Only the id is bound, so a delete matches on the id alone and ignores the other fields
        // of the passed sign.
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public Object loadSigns(@NonNull final Continuation<? super List<RCSign>> arg0) {
    // Newest first, so a sign with createTime 200 is listed before one with 100. The 0 is the
    // number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_sign ORDER BY createTime DESC", 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false marks a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCSign>>() {
      @Override
      @NonNull
      public List<RCSign> call() throws Exception {
        // With false the cursor is not copied into memory first, so it stays open until it is
        // closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing from the result, so a table without these columns fails
          // here rather than mapping the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          // An empty table gives an empty list, never null.
          final List<RCSign> _result = new ArrayList<RCSign>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new RCSign(_cursor.getString(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfCreateTime),
                _cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfWidth), _cursor.getInt(_cursorIndexOfHeight)));
          }
          return _result;
        } finally {
          // Runs even when mapping throws, and returns the statement to Room's pool after the
          // cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object saveSign(final RCSign sign, @NonNull final Continuation<? super Unit> arg1) {
    // The true marks a write, run inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRCSign.insert(sign);
          // The insert commits only if it returned; on an exception, endTransaction runs without
          // this call and the insert is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object removeSign(final RCSign sign, @NonNull final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the delete, and a sign whose id matches no row changes nothing.
          __deletionAdapterOfRCSign.handle(sign);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}
