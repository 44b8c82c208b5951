package com.obrodex.tuzhuanzhuan;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one reusable compiled statement. Only the caller that wins the lock gets it; anyone else
 * in the meantime gets a freshly compiled one.
 */
public abstract class SharedStatement {
    public final RoomDatabase database;
    public volatile RowInserter statement;
    public final AtomicBoolean lock = new AtomicBoolean(false);

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Creates the query for this shared statement.
     */
    public abstract String createQuery();

    /**
     * Returns the shared statement when it is free, otherwise a newly compiled one.
     * Hand it back through {@link #release(RowInserter)} when done.
     */
    public RowInserter acquire() {
        // Throws on the main thread, before the lock is taken, so a failed call never leaves the
        // lock held.
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            //没有被锁定
            if (statement == null) {
                //创建一个新的保留语句
                statement = createNewStatement();
            }
            //返回 RowInserter
            return statement;
        } else {
            // 正在被使用
            return createNewStatement();
        }
    }

    /**
     * Compiles against the writable database each time it is called. It is not allowed while a
     * transaction is suspending.
     */
    public final RowInserter createNewStatement() {
        //须由子类提供 SQL 语句
        String query = createQuery();
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        //返回一个 RowInserter
        return database.mOpenHelper.getWritableDatabase().compileStatement(query);
    }

    /**
     * Only the cached instance clears the lock. Any statement compiled for a concurrent caller
     * leaves the lock as it was.
     */
    public void release(RowInserter statement) {
        if (statement == this.statement) {
            //设置没被占用
            lock.set(false);
        }
    }
}
