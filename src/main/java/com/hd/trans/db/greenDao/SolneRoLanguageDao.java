/*
 * Maps SolneRoLanguage objects to SOLNE_RO_LANGUAGE rows: _id, four text columns (NAME,
 * TRANSLATE_CODE, TTS_CODE, FIRST_LETTER) and SUPPORT_VOICE. The column order must agree across
 * Properties, createTable, the bindValues indexes 1 to 6 and the cursor offsets 0 to 5, so adding
 * a column means changing all four. The readEntity that builds a new object reads every column,
 * while the overload that takes an existing object sets only its id from the cursor. No session is
 * kept, so loaded objects are not attached to one.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.SolneRoLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SOLNE_RO_LANGUAGE" (SolneRoLanguage), written in the form greenDAO's generator gives it.
 */
public class SolneRoLanguageDao extends AbstractDao<SolneRoLanguage, Long> {

    public static final String TABLENAME = "SOLNE_RO_LANGUAGE";

    /**
     * Each ordinal is the column's position counted from the read offset; query builders use these
     * Property objects to name columns in conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TranslateCode = new Property(2, String.class, "translateCode", false, "TRANSLATE_CODE");
        public final static Property TtsCode = new Property(3, String.class, "ttsCode", false, "TTS_CODE");
        public final static Property FirstLetter = new Property(4, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property SupportVoice = new Property(5, boolean.class, "supportVoice", false, "SUPPORT_VOICE");
    }

    public SolneRoLanguageDao(DaoConfig config) {
        super(config);
    }

    public SolneRoLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All four text columns may be NULL; only SUPPORT_VOICE is NOT NULL, because it comes from
        // a primitive boolean that is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SOLNE_RO_LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"NAME\" TEXT," +
                "\"TRANSLATE_CODE\" TEXT," +
                "\"TTS_CODE\" TEXT," +
                "\"FIRST_LETTER\" TEXT," +
                "\"SUPPORT_VOICE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOLNE_RO_LANGUAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SolneRoLanguage entity) {
        // Each null string is left unbound after clearBindings, so it is stored as NULL rather
        // than as a value left over from the previous row.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        String nameValue = entity.getName();
        if (nameValue != null) {
            stmt.bindString(2, nameValue);
        }
        String translateCodeValue = entity.getTranslateCode();
        if (translateCodeValue != null) {
            stmt.bindString(3, translateCodeValue);
        }
        String ttsCodeValue = entity.getTtsCode();
        if (ttsCodeValue != null) {
            stmt.bindString(4, ttsCodeValue);
        }
        String firstLetterValue = entity.getFirstLetter();
        if (firstLetterValue != null) {
            stmt.bindString(5, firstLetterValue);
        }
        // Stored as 1 for true and 0 for false.
        stmt.bindLong(6, entity.getSupportVoice() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SolneRoLanguage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SolneRoLanguage readEntity(Cursor cursor, int offset) {
        // Each text column stays null when stored as NULL; SUPPORT_VOICE is true for any non-zero
        // stored value, so 1 reads back as true and 0 as false.
        return new SolneRoLanguage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, SolneRoLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /**
     * Copies SQLite's assigned id into the object, so a language inserted with a null id knows its
     * key afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(SolneRoLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SolneRoLanguage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SolneRoLanguage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
