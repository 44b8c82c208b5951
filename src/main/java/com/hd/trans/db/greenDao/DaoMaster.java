/*
 * Builds the greenDAO entry point for the module's five tables. createAllTables issues each
 * table's CREATE statement. The constructor registers the same five DAO classes, so the base class
 * keeps one config per DAO in daoConfigMap, and newSession passes that map to a DaoSession.
 * OpenHelper connects Android's open path to this: on a fresh database its onCreate calls
 * createAllTables without IF NOT EXISTS, and the helper records SCHEMA_VERSION in the file.
 */
package com.hd.trans.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the module's schema (version 2: version 1 is the one MyOpenHelper migrates from),
 * written in the form greenDAO's generator gives it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to OpenHelper; raising it sends an existing database file
     * through the helper's upgrade path the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * With ifNotExists false, any table that already exists makes its CREATE statement fail, so
     * callers working on an existing file pass true.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TranslateRecordDao.createTable(db, ifNotExists);
        SolneRoLanguageDao.createTable(db, ifNotExists);
        LanguageRecordDao.createTable(db, ifNotExists);
        Limit4UseBeanDao.createTable(db, ifNotExists);
        OCRImageHistoryDao.createTable(db, ifNotExists);
    }

    /**
     * Every DAO class registered here must also be built in DaoSession's constructor, which looks
     * up its config in daoConfigMap by class.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TranslateRecordDao.class);
        registerDaoClass(SolneRoLanguageDao.class);
        registerDaoClass(LanguageRecordDao.class);
        registerDaoClass(Limit4UseBeanDao.class);
        registerDaoClass(OCRImageHistoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key for the session's lifetime, so repeated loads of
        // one row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table on first open; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
