/*
 * Maps LanguageRecord objects to LANGUAGE_RECORD rows with four columns: _id, IS_VOICE,
 * LANGUAGE_ID and TRIGGER_TIME. Their order must stay the same in Properties, in createTable, in
 * the bound parameters and in the cursor offsets. bindValues fills insert and update statements,
 * the readEntity overloads build or refill objects from a cursor starting at offset, and
 * updateKeyAfterInsert writes the new row id back. Entities attached through a session receive
 * that session via attachEntity.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.LanguageRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LANGUAGE_RECORD" (LanguageRecord), written in the form greenDAO's generator gives it.
 */
public class LanguageRecordDao extends AbstractDao<LanguageRecord, Long> {

    public static final String TABLENAME = "LANGUAGE_RECORD";

    /**
     * The first argument is the column's position in select results, counted from the offset
     * passed to the read methods; the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsVoice = new Property(1, boolean.class, "isVoice", false, "IS_VOICE");
        public final static Property LanguageId = new Property(2, Long.class, "languageId", false, "LANGUAGE_ID");
        public final static Property TriggerTime = new Property(3, long.class, "triggerTime", false, "TRIGGER_TIME");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;

    public LanguageRecordDao(DaoConfig config) {
        super(config);
    }

    public LanguageRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * _id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row; LANGUAGE_ID is the
     * only non-key column that may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"IS_VOICE\" INTEGER NOT NULL," +
                "\"LANGUAGE_ID\" INTEGER," +
                "\"TRIGGER_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageRecord entity) {
        // Clearing first matters because the statement is reused: a null id or languageId leaves
        // its slot unbound, which SQLite stores as NULL, and for _id that lets the insert pick a
        // new row id.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(2, entity.getIsVoice() ? 1L : 0L);
        Long languageIdValue = entity.getLanguageId();
        if (languageIdValue != null) {
            stmt.bindLong(3, languageIdValue);
        }
        stmt.bindLong(4, entity.getTriggerTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(LanguageRecord entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which lets one cursor row carry
        // several entities side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LanguageRecord readEntity(Cursor cursor, int offset) {
        return new LanguageRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getLong(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, LanguageRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsVoice(cursor.getShort(offset + 1) != 0);
        entity.setLanguageId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTriggerTime(cursor.getLong(offset + 3));
    }

    /**
     * rowId is the id SQLite assigned; for example, inserting an entity with a null id into a
     * table that has never held a row sets its id to 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(LanguageRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LanguageRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LanguageRecord entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
