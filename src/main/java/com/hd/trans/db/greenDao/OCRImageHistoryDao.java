/*
 * Maps OCRImageHistory objects to OCRIMAGE_HISTORY, a table whose only column is the _id key, so
 * every method here moves just that one value. Inserting an object with a null id binds nothing
 * and lets SQLite choose the next id, which updateKeyAfterInsert then writes back into the object.
 * readEntity and readKey both read that column at the given cursor offset.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.OCRImageHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OCRIMAGE_HISTORY" (OCRImageHistory), written in the form greenDAO's generator gives it.
 */
public class OCRImageHistoryDao extends AbstractDao<OCRImageHistory, Long> {

    public static final String TABLENAME = "OCRIMAGE_HISTORY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public OCRImageHistoryDao(DaoConfig config) {
        super(config);
    }

    public OCRImageHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With only an AUTOINCREMENT key, each insert without an id adds a row whose id is larger
        // than any id the table has ever held.
        db.execSQL("CREATE TABLE " + constraint + "\"OCRIMAGE_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OCRIMAGE_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OCRImageHistory entity) {
        // Clearing the reused statement is what lets a null id reach SQLite as NULL rather than as
        // the previous entity's id.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OCRImageHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OCRImageHistory readEntity(Cursor cursor, int offset) {
        return new OCRImageHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, OCRImageHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(OCRImageHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OCRImageHistory entity) {
        // Tolerates a null entity, whereas hasKey requires a non-null one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OCRImageHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
