/*
 * Holds one DAO per table, each built from its own copy of the master's config, so identity caches
 * are not shared between sessions. The constructor first builds the five DAOs, then registers each
 * under its entity class. That registration lets the session's generic insert and load calls find
 * the right DAO for an object's class. config must find every DAO class in the map that DaoMaster
 * filled.
 */
package com.hd.trans.db.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the module's tables, written in the form greenDAO's generator gives it.
 */
public class DaoSession extends AbstractDaoSession {
    private final TranslateRecordDao translateRecordDao;
    private final SolneRoLanguageDao solneRoLanguageDao;
    private final LanguageRecordDao languageRecordDao;
    private final Limit4UseBeanDao limit4UseBeanDao;
    private final OCRImageHistoryDao ocrImageHistoryDao;

    /**
     * type sets the identity scope given to every DAO in this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        translateRecordDao = new TranslateRecordDao(config(daoConfigMap, TranslateRecordDao.class, type), this);
        solneRoLanguageDao = new SolneRoLanguageDao(config(daoConfigMap, SolneRoLanguageDao.class, type), this);
        languageRecordDao = new LanguageRecordDao(config(daoConfigMap, LanguageRecordDao.class, type), this);
        limit4UseBeanDao = new Limit4UseBeanDao(config(daoConfigMap, Limit4UseBeanDao.class, type), this);
        ocrImageHistoryDao = new OCRImageHistoryDao(config(daoConfigMap, OCRImageHistoryDao.class, type), this);
        registerDao(com.hd.trans.db.bean.TranslateRecord.class, translateRecordDao);
        registerDao(com.hd.trans.db.bean.SolneRoLanguage.class, solneRoLanguageDao);
        registerDao(com.hd.trans.db.bean.LanguageRecord.class, languageRecordDao);
        registerDao(com.hd.trans.db.bean.Limit4UseBean.class, limit4UseBeanDao);
        registerDao(com.hd.trans.db.bean.OCRImageHistory.class, ocrImageHistoryDao);
    }

    /**
     * Cloning leaves the master's shared config untouched; initIdentityScope then gives the copy
     * its own cache of the chosen type. If dao was never registered with the master, map.get
     * returns null and the clone call throws NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public TranslateRecordDao getTranslateRecordDao() {
        return translateRecordDao;
    }

    public SolneRoLanguageDao getSolneRoLanguageDao() {
        return solneRoLanguageDao;
    }

    public LanguageRecordDao getLanguageRecordDao() {
        return languageRecordDao;
    }

    public Limit4UseBeanDao getLimit4UseBeanDao() {
        return limit4UseBeanDao;
    }
}
