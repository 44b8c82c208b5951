/*
 * Maps TranslateRecord objects to TRANSLATE_RECORD rows of eleven columns: the _id key, the
 * original and translated text, two nullable language ids, a trigger time, four flags and a state
 * number. Properties, createTable, the bindValues indexes 1 to 11 and the cursor offsets 0 to 10
 * all follow one column order, so a new column must be added at the same place in each. Like
 * LanguageRecordDao, it keeps the session it was built with and gives it to each entity passed to
 * attachEntity. Both readEntity overloads read all eleven columns.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.TranslateRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSLATE_RECORD" (TranslateRecord), written in the form greenDAO's generator gives it.
 */
public class TranslateRecordDao extends AbstractDao<TranslateRecord, Long> {

    public static final String TABLENAME = "TRANSLATE_RECORD";

    /**
     * Ordinals give each column's place counted from the read offset; for example, TRANSLATE_STATE
     * at ordinal 10 is read from cursor column offset + 10 and bound at parameter 11.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentOrig = new Property(1, String.class, "contentOrig", false, "CONTENT_ORIG");
        public final static Property ContentTranslate = new Property(2, String.class, "contentTranslate", false, "CONTENT_TRANSLATE");
        public final static Property LanguageFromId = new Property(3, Long.class, "languageFromId", false, "LANGUAGE_FROM_ID");
        public final static Property LanguageToId = new Property(4, Long.class, "languageToId", false, "LANGUAGE_TO_ID");
        public final static Property TriggerTime = new Property(5, long.class, "triggerTime", false, "TRIGGER_TIME");
        public final static Property IsVoice = new Property(6, boolean.class, "isVoice", false, "IS_VOICE");
        public final static Property IsCollected = new Property(7, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsReverse = new Property(8, boolean.class, "isReverse", false, "IS_REVERSE");
        public final static Property IsNation = new Property(9, boolean.class, "isNation", false, "IS_NATION");
        public final static Property TranslateState = new Property(10, int.class, "translateState", false, "TRANSLATE_STATE");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then gives entities a null
     * session.
     */
    private DaoSession daoSession;

    public TranslateRecordDao(DaoConfig config) {
        super(config);
    }

    public TranslateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the two text columns and the two language-id columns may be NULL; time, flags and
        // state are NOT NULL because they come from primitives that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CONTENT_ORIG\" TEXT," +
                "\"CONTENT_TRANSLATE\" TEXT," +
                "\"LANGUAGE_FROM_ID\" INTEGER," +
                "\"LANGUAGE_TO_ID\" INTEGER," +
                "\"TRIGGER_TIME\" INTEGER NOT NULL," +
                "\"IS_VOICE\" INTEGER NOT NULL," +
                "\"IS_COLLECTED\" INTEGER NOT NULL," +
                "\"IS_REVERSE\" INTEGER NOT NULL," +
                "\"IS_NATION\" INTEGER NOT NULL," +
                "\"TRANSLATE_STATE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATE_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslateRecord entity) {
        // Clearing the reused statement first means a null field leaves its slot empty and is
        // stored as NULL, instead of keeping a value bound for the previous entity.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        String contentOrigValue = entity.getContentOrig();
        if (contentOrigValue != null) {
            stmt.bindString(2, contentOrigValue);
        }
        String contentTranslateValue = entity.getContentTranslate();
        if (contentTranslateValue != null) {
            stmt.bindString(3, contentTranslateValue);
        }
        Long languageFromIdValue = entity.getLanguageFromId();
        if (languageFromIdValue != null) {
            stmt.bindLong(4, languageFromIdValue);
        }
        Long languageToIdValue = entity.getLanguageToId();
        if (languageToIdValue != null) {
            stmt.bindLong(5, languageToIdValue);
        }
        // Primitive fields are bound unconditionally, each at its 1-based parameter index, which
        // is one more than its Properties ordinal.
        stmt.bindLong(6, entity.getTriggerTime());
        // Each flag is stored as 1 or 0; on read, any non-zero value becomes true.
        stmt.bindLong(7, entity.getIsVoice() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsReverse() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsNation() ? 1L : 0L);
        stmt.bindLong(11, entity.getTranslateState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslateRecord entity) {
        // Wraps the Android statement so both statement types share a single binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(TranslateRecord entity) {
        // super registers the entity with the DAO first; the entity is then given this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TranslateRecord readEntity(Cursor cursor, int offset) {
        // Text and language-id columns stay null when stored as NULL; flags come back true for any
        // non-zero value, and TRIGGER_TIME and TRANSLATE_STATE are read as plain numbers.
        return new TranslateRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getShort(offset + 6) != 0,
                cursor.getShort(offset + 7) != 0,
                cursor.getShort(offset + 8) != 0,
                cursor.getShort(offset + 9) != 0,
                cursor.getInt(offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, TranslateRecord entity, int offset) {
        // Overwrites every field of an existing object, so an object already held in memory is
        // brought fully in line with its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentOrig(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentTranslate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguageFromId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLanguageToId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTriggerTime(cursor.getLong(offset + 5));
        entity.setIsVoice(cursor.getShort(offset + 6) != 0);
        entity.setIsCollected(cursor.getShort(offset + 7) != 0);
        entity.setIsReverse(cursor.getShort(offset + 8) != 0);
        entity.setIsNation(cursor.getShort(offset + 9) != 0);
        entity.setTranslateState(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(TranslateRecord entity, long rowId) {
        // For example, after inserting a record with a null id into a table whose largest id ever
        // used is 5, rowId is 6 and the record's id becomes 6.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TranslateRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TranslateRecord entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
