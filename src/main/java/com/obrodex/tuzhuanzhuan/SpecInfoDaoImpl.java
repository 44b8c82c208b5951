/*
 * Implements SpecRepository on a Room database for the spec_info table, with one batch upsert and
 * two queries: a name substring search and a full load. Each method hands a Callable to
 * CoroutinesRoom.execute and returns its Object result to the given Continuation. Rows map to
 * SpecInfo through eleven columns. The two string-list columns are stored as JSON text written
 * with the DbConverter's Gson and read back through its toStringList. The query statement and
 * cursor are released in finally blocks on every exit path.
 */
package com.obrodex.tuzhuanzhuan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo;
import com.obrodex.tuzhuanzhuan.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SpecInfoDaoImpl implements SpecRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SpecInfo> insertionAdapter;
    /**
     * One converter instance is shared by the insert binding and both row readers.
     */
    public final DbConverter converter = new DbConverter();

    public SpecInfoDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // Room builds the insert statement from createQuery and reuses it, calling bind once for
        // each inserted item.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with an existing key or unique constraint
                // replace the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `spec_info` (`spec`,`tab`,`name`,`dpi`,`width`,`height`,`width_mm`,`height_mm`,`tips`,`colors`,`hex_colors`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, Object item) {
                SpecInfo value = (SpecInfo) item;
                statement.bindLong(1, value.getSpec());
                statement.bindLong(2, value.getTab());
                // name and tips are the only nullable scalar columns, and null binds SQL NULL.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                // The int values are widened to long for binding.
                statement.bindLong(4, value.getDpi());
                statement.bindLong(5, value.getWidth());
                statement.bindLong(6, value.getHeight());
                statement.bindLong(7, value.getWidth_mm());
                statement.bindLong(8, value.getHeight_mm());
                if (value.getTips() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTips());
                }
                final DbConverter colorsConverter = converter;
                final List<String> colors = value.getColors();
                Objects.requireNonNull(colorsConverter);
                // A null list throws here before anything is bound, which aborts the insert;
                // inside saveSpecs that rolls back the whole batch.
                Intrinsics.checkNotNullParameter(colors, "data");
                final String _tmp = colorsConverter.getGson().toJson(colors);
                Intrinsics.checkNotNullExpressionValue(_tmp, "gson.toJson(data)");
                // Stored as JSON text. Example: a list of "red" and "blue" is bound as
                // ["red","blue"].
                statement.bindString(10, _tmp);
                final DbConverter hexColorsConverter = converter;
                final List<String> hexColors = value.getHex_colors();
                Objects.requireNonNull(hexColorsConverter);
                Intrinsics.checkNotNullParameter(hexColors, "data");
                final String _tmp_1 = hexColorsConverter.getGson().toJson(hexColors);
                Intrinsics.checkNotNullExpressionValue(_tmp_1, "gson.toJson(data)");
                statement.bindString(11, _tmp_1);
            }
        };
    }

    @Override
    public Object findSpecs(String query, Continuation<? super List<? extends SpecInfo>> continuation) {
        // The argument is wrapped as '%' || ? || '%'. Example: "id" becomes '%id%' and matches any
        // name containing id. SQLite's LIKE ignores ASCII case, and % or _ inside the argument
        // still act as wildcards. An empty string matches every non-null name. Rows whose name is
        // NULL never match.
        final String _sql = "SELECT * FROM (select * from spec_info where  name like '%' || ? || '%')";
        // Takes a pooled statement with one argument slot; it goes back to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null query binds NULL, and the concatenation yields NULL, so LIKE matches no row and
        // the list is empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }

        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the query outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SpecInfo>>() {
            @Override
            public List<SpecInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once before the loop. A missing column throws
                    // instead of returning -1.
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    final int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    final int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    // Sized from the row count so the list does not grow while rows are added.
                    final List<SpecInfo> _result = new ArrayList<SpecInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The integer columns are read without a null check; only the text columns
                        // are tested with isNull.
                        final int _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        final int _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        final int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidthMm = _cursor.getInt(_cursorIndexOfWidthMm);
                        final int _tmpHeightMm = _cursor.getInt(_cursorIndexOfHeightMm);
                        final String _tmpTips;
                        if (_cursor.isNull(_cursorIndexOfTips)) {
                            _tmpTips = null;
                        } else {
                            _tmpTips = _cursor.getString(_cursorIndexOfTips);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfColors)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColors);
                        }
                        // A NULL cell is passed to toStringList as null, and the list produced is
                        // whatever that method returns.
                        final List<String> _tmpColors = converter.toStringList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHexColors)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHexColors);
                        }
                        final List<String> _tmpHex_colors = converter.toStringList(_tmp_1);
                        // The arguments follow SpecInfo's constructor order, which differs from
                        // nothing else here but has to match that constructor.
                        _result.add(new SpecInfo(_tmpSpec, _tmpTab, _tmpName, _tmpDpi, _tmpWidth, _tmpHeight, _tmpWidthMm, _tmpHeightMm, _tmpTips, _tmpColors, _tmpHex_colors));
                    }
                    return _result;
                } finally {
                    // Runs on success and on exception alike, so neither the cursor nor the pooled
                    // statement is leaked.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveSpecs(SpecInfo[] specs, Continuation<? super Unit> continuation) {
        // true runs the Callable in Room's transaction context; no cancellation signal is passed
        // for the write.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction opens before the batch, so all the rows are written as one unit.
                database.beginTransaction();
                database.assertNotSuspendingTransaction();
                try {
                    insertionAdapter.insert(specs);
                    // The success flag is set only after every row is inserted. If insert throws,
                    // endTransaction runs without it and the whole batch is rolled back. An empty
                    // array commits an empty transaction.
                    database.setTransactionSuccessful();
                    // Unit is the value handed back through the continuation when the write
                    // finishes.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadAllSpecs(Continuation<? super List<? extends SpecInfo>> continuation) {
        final String _sql = "SELECT * FROM spec_info";
        // No argument slots are needed because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The row mapping matches findSpecs exactly. An empty table yields an empty list.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SpecInfo>>() {
            @Override
            public List<SpecInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    final int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    final int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    // Capacity comes from the cursor's row count, as in findSpecs.
                    final List<SpecInfo> _result = new ArrayList<SpecInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        final int _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        final int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidthMm = _cursor.getInt(_cursorIndexOfWidthMm);
                        final int _tmpHeightMm = _cursor.getInt(_cursorIndexOfHeightMm);
                        final String _tmpTips;
                        if (_cursor.isNull(_cursorIndexOfTips)) {
                            _tmpTips = null;
                        } else {
                            _tmpTips = _cursor.getString(_cursorIndexOfTips);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfColors)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColors);
                        }
                        final List<String> _tmpColors = converter.toStringList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHexColors)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHexColors);
                        }
                        final List<String> _tmpHex_colors = converter.toStringList(_tmp_1);
                        // Builds one SpecInfo per row in cursor order.
                        _result.add(new SpecInfo(_tmpSpec, _tmpTab, _tmpName, _tmpDpi, _tmpWidth, _tmpHeight, _tmpWidthMm, _tmpHeightMm, _tmpTips, _tmpColors, _tmpHex_colors));
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the statement to the pool on every exit path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
