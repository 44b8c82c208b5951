/*
 * Database operations in one interface: running raw SQL, compiling statements into a RowInserter,
 * Cursor queries with optional cancellation, transaction control and state checks. It extends
 * Closeable so holders can close it.
 */
package com.obrodex.tuzhuanzhuan;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

// Basic set of database access methods.
public
interface SqlDatabase extends Closeable {
    void execSQL(String sql) throws SQLException;
    RowInserter compileStatement(String statement);
    Cursor query(SqlQuery query);
    Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);
    Cursor rawQuery(String countQuery);
    boolean inTransaction();
    void setTransactionSuccessful();
    void beginTransaction();

    void endTransaction();

    void beginTransactionNonExclusive();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();
}
