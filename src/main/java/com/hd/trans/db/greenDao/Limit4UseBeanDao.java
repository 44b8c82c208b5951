/*
 * Maps Limit4UseBean objects to LIMIT4_USE_BEAN rows of _id, M_CODE, TIME and COUNT, using the
 * same column order across Properties, createTable, bindValues and readEntity. Unlike
 * LanguageRecordDao, it keeps no session and does not override attachEntity, so loaded beans are
 * not given a session. M_CODE is UNIQUE, so inserting a second row with an existing code fails
 * with a constraint error from SQLite.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.Limit4UseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIMIT4_USE_BEAN" (Limit4UseBean), written in the form greenDAO's generator gives it.
 */
public class Limit4UseBeanDao extends AbstractDao<Limit4UseBean, Long> {

    public static final String TABLENAME = "LIMIT4_USE_BEAN";

    /**
     * Each ordinal is the column's position counted from the read offset, and bindValues uses
     * ordinal plus one as the parameter index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property M_code = new Property(1, int.class, "m_code", false, "M_CODE");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }

    public Limit4UseBeanDao(DaoConfig config) {
        super(config);
    }

    public Limit4UseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is the only nullable column besides the key; M_CODE and COUNT are NOT NULL,
        // matching the int fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT4_USE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"M_CODE\" INTEGER NOT NULL UNIQUE," +
                "\"TIME\" INTEGER," +
                "\"COUNT\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT4_USE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Limit4UseBean entity) {
        // Clearing first keeps values from an earlier use of the reused statement out of this row;
        // a null id or time stays unbound and is stored as NULL.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        stmt.bindLong(2, entity.getM_code());
        Long timeValue = entity.getTime();
        if (timeValue != null) {
            stmt.bindLong(3, timeValue);
        }
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Limit4UseBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Limit4UseBean readEntity(Cursor cursor, int offset) {
        // M_CODE and COUNT are read with getInt; TIME stays null when its column is NULL instead
        // of becoming 0.
        return new Limit4UseBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, Limit4UseBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /**
     * Writes SQLite's new row id into the bean, so later updates and deletes can find the row by
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Limit4UseBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Limit4UseBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Limit4UseBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
