/*
 * Keeps the translation module's encrypted greenDAO database behind one shared DaoSession: the
 * language catalogue, recently used languages, translation history and usage limits. Opening goes
 * through MyOpenHelper, so schema upgrades run before any query, and an empty language table is
 * seeded from a bundled JSON asset. Recently used languages are kept per voice/text mode and
 * trimmed to three rows each time they are read. The language-picker methods share one pattern:
 * query languages sorted by FirstLetter, then fold them into LanguageGroup buckets, optionally
 * restricted to the four nation-language names.
 */
package com.hd.trans.db;

import app.util2.ChineseCharUtils;

import android.content.Context;
import android.util.Log;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.db.bean.LanguageRecord;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.db.greenDao.DaoMaster;
import com.hd.trans.db.greenDao.DaoSession;
import com.hd.trans.db.greenDao.SolneRoLanguageDao;
import com.hd.trans.db.greenDao.LanguageRecordDao;
import com.hd.trans.db.greenDao.Limit4UseBeanDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;
import com.hd.trans.ui.base.APP;
import com.hd.trans.ui.base.TransInit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DataBaseMgr {

    private static final String DB_NAME = "trans_language.db";
    /**
     * Key given to getEncryptedWritableDb; the same key has to be used every time this file is
     * opened, or the existing database cannot be read.
     */
    private static final String DB_PWD = "trans_language_pwd";
    /**
     * Created by whichever of init or getInstance runs first; once set, init no longer replaces
     * it.
     */
    private static DataBaseMgr mInstance;

    /**
     * Most recent language records kept per isVoice value; deleteExtraRecord removes the rest.
     */
    private static final int MAX_NUM_LANGUAGE_RECORD = 3;

    /**
     * Single session that every method below reads and writes through.
     */
    private DaoSession daoSession;

    /**
     * Opening the helper runs MyOpenHelper.onUpgrade when the stored schema version is older, so
     * migration finishes before the language count below is read.
     */
    public DataBaseMgr(final Context context) {
        if (daoSession == null) {
            MyOpenHelper helper = new MyOpenHelper(context, DB_NAME);
            Database db = helper.getEncryptedWritableDb(DB_PWD);
            daoSession = new DaoMaster(db).newSession();
            // A new database gets the languages the module offers (assets/trans_languages.json).
            if (daoSession.getSolneRoLanguageDao().count() == 0) {
                addLanguages(readLanguages(context));
            }
        }
    }

    /**
     * Gson needs the TypeToken to rebuild the generic List element type. On an IOException this
     * returns null, addLanguages then inserts nothing, and because the table stays empty the next
     * construction tries seeding again.
     */
    private static List<SolneRoLanguage> readLanguages(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("trans_languages.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<SolneRoLanguage>>() {}.getType());
        } catch (IOException e) {
            Log.e("DataBaseMgr", "no language list", e);
            return null;
        }
    }

    /**
     * Falls back to the application context from TransInit when init was not called first.
     */
    public static synchronized DataBaseMgr getInstance() {
        if (mInstance == null) {
            mInstance = new DataBaseMgr(TransInit.getTransApplicationContext());
        }
        return mInstance;
    }

    /**
     * Lets the host supply its own context before first use; has no effect once an instance
     * exists.
     */
    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new DataBaseMgr(context);
        }
    }

    /**
     * Wraps the language in a timestamped LanguageRecord and stores it; nothing limits the row
     * count here, since trimming happens later in deleteExtraRecord.
     */
    public void addLanguageRecord(SolneRoLanguage language, boolean isVoice) {
        if (language == null) {
            return;
        }
        LanguageRecord record = new LanguageRecord();
        record.setIsVoice(isVoice);
        record.setLanguage(language);
        record.setTriggerTime(System.currentTimeMillis());

        addLanguageRecord(record);
    }

    /**
     * All rows go in one transaction, so a failure partway leaves none of them inserted.
     */
    public void addLanguages(List<SolneRoLanguage> languageList) {
        if (languageList == null || languageList.isEmpty()) {
            return;
        }
        daoSession.getSolneRoLanguageDao().insertInTx(languageList);
    }

    public void addLimit(Limit4UseBean limit4UseBean) {
        if (limit4UseBean == null) {
            return;
        }
        // insertOrReplace overwrites any existing row with the same primary key.
        daoSession.getLimit4UseBeanDao().insertOrReplace(limit4UseBean);
    }

    /**
     * Returns the row id from insertOrReplace, or -1 when there is nothing to store.
     */
    public long addTranslateRecord(TranslateRecord mRecord) {
        if (mRecord == null) {
            return -1;
        }

       return daoSession.getTranslateRecordDao().insertOrReplace(mRecord);
    }

    /**
     * Rows are not deleted: each record's collected flag is cleared and all are written back in
     * one transaction.
     */
    public void deleteCollectRecords(List<TranslateRecord> records) {
        for (TranslateRecord record : records) {
            record.setIsCollected(false);
        }
        daoSession.getTranslateRecordDao().updateInTx(records);
    }

    /**
     * Counts this mode's rows, then skips the newest three by Id and deletes the rest. Example: 5
     * voice rows with ids 1 to 5 sorted descending give 5,4,3,2,1; offset 3 and limit 5-3=2 select
     * ids 2 and 1, which are removed.
     */
    public void deleteExtraRecord(boolean isVoice) {
        QueryBuilder<LanguageRecord> builder = daoSession.getLanguageRecordDao().queryBuilder();
        long count = builder.where(LanguageRecordDao.Properties.IsVoice.eq(isVoice)).count();
        if (count > MAX_NUM_LANGUAGE_RECORD) {
            List<Long> ids = new ArrayList<>();
            List<LanguageRecord> results = daoSession.getLanguageRecordDao().queryBuilder()
                    .where(LanguageRecordDao.Properties.IsVoice.eq(isVoice))
                    .orderDesc(LanguageRecordDao.Properties.Id)
                    .limit((int) (count - MAX_NUM_LANGUAGE_RECORD))
                    .offset(MAX_NUM_LANGUAGE_RECORD).list();
            for (LanguageRecord record : results) {
                ids.add(record.getId());
            }

            // Bulk delete by id; entities already loaded into the session are not detached.
            daoSession.getLanguageRecordDao().queryBuilder()
                    .where(LanguageRecordDao.Properties.Id.in(ids))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public void deleteRecord(TranslateRecord mRecord) {
        if (mRecord == null) {
            return;
        }
        daoSession.getTranslateRecordDao().delete(mRecord);
    }

    public void deleteRecords(List<TranslateRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        daoSession.getTranslateRecordDao().deleteInTx(records);
    }

    public List<SolneRoLanguage> getAllLanguages(){
        return daoSession.getSolneRoLanguageDao().loadAll();
    }

    /**
     * Trims first, so the result holds at most three languages for this mode, newest first.
     */
    public List<SolneRoLanguage> getAllRecordLanguages(boolean isVoice) {
        // 读取扩展语言
        List<SolneRoLanguage> languageRecords = new ArrayList<>();
        deleteExtraRecord(isVoice);
        List<LanguageRecord> results = daoSession.getLanguageRecordDao().queryBuilder()
                .where(LanguageRecordDao.Properties.IsVoice.eq(isVoice))
                .orderDesc(LanguageRecordDao.Properties.Id).list();
        for (LanguageRecord record : results) {
            languageRecords.add(record.getLanguage());
        }
        return languageRecords;
    }

    /**
     * Voice history is returned oldest first and text history newest first.
     */
    public List<TranslateRecord> getAllRecords(boolean isVoice){
        if (isVoice) {
            return daoSession.getTranslateRecordDao().queryBuilder()
                    .where(TranslateRecordDao.Properties.IsVoice.eq(Boolean.TRUE))
                    .orderAsc(TranslateRecordDao.Properties.Id).list();
        } else {
            return daoSession.getTranslateRecordDao().queryBuilder()
                    .where(TranslateRecordDao.Properties.IsVoice.eq(Boolean.FALSE))
                    .orderDesc(TranslateRecordDao.Properties.Id).list();
        }
    }

    /**
     * Exposes the shared session for callers that need DAOs this class does not wrap.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Names rejected by ChineseCharUtils.isEmpty return null without querying; unique() yields
     * null when no language has that name.
     */
    public SolneRoLanguage getLanguageByName(String name) {
        if (ChineseCharUtils.isEmpty(name)) {
            return null;
        }
        SolneRoLanguage language = daoSession.getSolneRoLanguageDao().queryBuilder()
                .where(SolneRoLanguageDao.Properties.Name.eq(name)).unique();
        return language;
    }

    /**
     * Because the query is sorted by FirstLetter, groups appear in letter order and each language
     * lands in the group for its letter.
     */
    public List<LanguageGroup> getLanguageGroups(boolean supportVoice) {
        List<LanguageGroup> languageGroupList = new ArrayList<>();
        List<SolneRoLanguage> languageList;
        if (supportVoice) {
           languageList = daoSession.getSolneRoLanguageDao().queryBuilder().
                    where(SolneRoLanguageDao.Properties.SupportVoice.eq(1))
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        } else {
            languageList = daoSession.getSolneRoLanguageDao().queryBuilder()
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        }
        for (SolneRoLanguage language : languageList) {
            LanguageGroup group = new LanguageGroup(language.getFirstLetter());
            // indexOf compares with LanguageGroup.equals, so a freshly built group finds an
            // existing one for the same letter.
            int index = languageGroupList.indexOf(group);
            if (index == -1) {
                languageGroupList.add(group);
                group.addItem(language);
            } else {
                LanguageGroup existingGroup = languageGroupList.get(index);
                existingGroup.addItem(language);
            }
        }
        return languageGroupList;

    }

    /**
     * Looks a limit up by its M_code column; unique() expects at most one row per code.
     */
    public Limit4UseBean getLimit2Code(int m_code) {
        Limit4UseBean limit4UseBean = daoSession.getLimit4UseBeanDao().queryBuilder()
                .where(Limit4UseBeanDao.Properties.M_code.eq(m_code)).unique();
        return limit4UseBean;
    }

    public List<Limit4UseBean> getLimitAll() {
        return daoSession.getLimit4UseBeanDao().loadAll();
    }

    /**
     * With a null specialLanguage every language is grouped; otherwise only the four nation names
     * are kept, minus the one matching specialLanguage.
     */
    public List<LanguageGroup> getNationLanguageGroups(boolean supportVoice, SolneRoLanguage specialLanguage) {
        List<LanguageGroup> languageGroupList = new ArrayList<>();
        List<SolneRoLanguage> languageList;
        if (supportVoice) {
            languageList = daoSession.getSolneRoLanguageDao().queryBuilder().
                    where(SolneRoLanguageDao.Properties.SupportVoice.eq(1))
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        } else {
            languageList = daoSession.getSolneRoLanguageDao().queryBuilder()
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        }
        for (SolneRoLanguage language : languageList) {
            if (specialLanguage == null || (!language.getName().equals(specialLanguage.getName()) &&
                    (language.getName().equals("中文") || language.getName().equals("维吾尔语") || language.getName().equals("藏语") || language.getName().equals("蒙古语")))) {
                LanguageGroup group = new LanguageGroup(language.getFirstLetter());
                int index = languageGroupList.indexOf(group);
                if (index == -1) {
                    languageGroupList.add(group);
                    group.addItem(language);
                } else {
                    LanguageGroup existingGroup = languageGroupList.get(index);
                    existingGroup.addItem(language);
                }
            }
        }
        return languageGroupList;

    }

    /**
     * Scans text (non-voice) history newest first for a record with the same original and
     * translated text; the first match is deleted before true is returned, so at most one row is
     * removed per call.
     */
    public boolean isContain(TranslateRecord mRecord) {
        if (mRecord == null) {
            return false;
        }
        List<TranslateRecord> results = daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(Boolean.FALSE))
                .orderDesc(TranslateRecordDao.Properties.Id).list();
        for (TranslateRecord record : results) {
            if (record.getContentOrig().equals(mRecord.getContentOrig()) && record.getContentTranslate().equals(mRecord.getContentTranslate())) {
                deleteRecord(record);
                return true;
            }
        }
        return false;
    }

    /**
     * Decrements the stored count by one and persists it; no lower bound is applied, so 0 becomes
     * -1.
     */
    public void subLimitCount(Limit4UseBean limit4UseBean) {
        int count = limit4UseBean.getCount();
        count -=1;
        limit4UseBean.setCount(count);
        updateLimit(limit4UseBean);
    }

    /**
     * Subtracts timeDiff from the stored time and persists it; for example time 60000 and timeDiff
     * 15000 leave 45000.
     */
    public void subLimitTime(Limit4UseBean limit4UseBean, long timeDiff) {
        Long time = limit4UseBean.getTime();
        time = time - timeDiff;
        limit4UseBean.setTime(time);
        Log.i("subLimitTime", "limitTIme = "+time);
        updateLimit(limit4UseBean);
    }

    /**
     * Updates by primary key, so the bean must already be stored.
     */
    public void updateLimit(Limit4UseBean limit) {
        if (limit == null) {
            return;
        }
        daoSession.getLimit4UseBeanDao().update(limit);
    }

    public void updateTranslateRecord(TranslateRecord mRecord) {
        if (mRecord == null) {
            return;
        }
        daoSession.getTranslateRecordDao().update(mRecord);
    }

    /**
     * Filters on both the voice and nation flags and returns newest first.
     */
    public List<TranslateRecord> getAllRecords(boolean isVoice, boolean isNation) {
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(isVoice))
                .where(TranslateRecordDao.Properties.IsNation.eq(isNation))
                .orderDesc(TranslateRecordDao.Properties.Id).list();
    }

    // 添加扩展语言
    public void addLanguageRecord(LanguageRecord record) {
        if (record == null)
            return;
        // insertOrReplace replaces a record with the same key rather than adding a second row.
        daoSession.getLanguageRecordDao().insertOrReplace(record);
    }

    /**
     * Trims this mode's records to three, drops the one matching specialLan, then keeps only
     * nation names or only non-nation names depending on NationList.
     */
    public List<SolneRoLanguage> getAllRecordLanguages(boolean NationList, boolean isVoice, SolneRoLanguage specialLan) {
        // 读取扩展语言
        List<SolneRoLanguage> languageRecords = new ArrayList<>();
        deleteExtraRecord(isVoice);
        List<LanguageRecord> results = daoSession.getLanguageRecordDao().queryBuilder()
                .where(LanguageRecordDao.Properties.IsVoice.eq(isVoice))
                .orderDesc(LanguageRecordDao.Properties.Id).list();
        for (LanguageRecord record : results) {
            if (specialLan != null && record.getLanguage().getName().equals(specialLan.getName())) {
                continue;
            }
            String lanName = record.getLanguage().getName();
            // Nation mode keeps the four nation names; otherwise everything except the three
            // non-Chinese nation names is kept, so Chinese appears in both lists.
            if (NationList ? lanName.equals("中文") || lanName.equals("维吾尔语") || lanName.equals("藏语") || lanName.equals("蒙古语")
                    : !lanName.equals("维吾尔语") && !lanName.equals("藏语") && !lanName.equals("蒙古语")) {
                languageRecords.add(record.getLanguage());
            }
        }
        // When no records survive, defaults are offered: Chinese and Tibetan in nation mode,
        // Chinese and English otherwise, leaving out whichever one equals specialLan.
        if (languageRecords.size() == 0) {
            if (NationList) {
                SolneRoLanguage chinses  = DataBaseMgr.getInstance().getLanguageByName("中文");
                SolneRoLanguage tibature = DataBaseMgr.getInstance().getLanguageByName("藏语");
                 if ("中文".equals(specialLan.getName())) {
                    languageRecords.add(tibature);
                } else if ("藏语".equals(specialLan.getName())) {
                    languageRecords.add(chinses);
                } else {
                    languageRecords.add(chinses);
                    languageRecords.add(tibature);
                }
            } else {
                SolneRoLanguage chinses  = DataBaseMgr.getInstance().getLanguageByName("中文");
                SolneRoLanguage English = DataBaseMgr.getInstance().getLanguageByName("英语");
                if ("中文".equals(specialLan.getName())) {
                    languageRecords.add(English);
                } else if ("英语".equals(specialLan.getName())) {
                    languageRecords.add(chinses);
                } else {
                    languageRecords.add(chinses);
                    languageRecords.add(English);
                }
            }
        }
        return languageRecords;
    }


    // 获取所有语言列表
    public List<LanguageGroup> getLanguageGroups(boolean isNationLanguage, boolean isSupportVoice, SolneRoLanguage specialLan) {
        // Builds the picker list, skipping specialLan and, in nation mode, every language outside
        // the four nation names.
        List<LanguageGroup> languageGroupList = new ArrayList<>();
        List<SolneRoLanguage> languageList;
        if (isSupportVoice) {
            languageList = daoSession.getSolneRoLanguageDao().queryBuilder().
                    where(SolneRoLanguageDao.Properties.SupportVoice.eq(1))
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        } else {
            languageList = daoSession.getSolneRoLanguageDao().queryBuilder()
                    .orderAsc(SolneRoLanguageDao.Properties.FirstLetter).list();
        }
        for (SolneRoLanguage language : languageList) {
            // && binds tighter than ||, so a language is skipped when it matches specialLan, or
            // when nation mode is on and it is not one of the four names.
            if (specialLan != null && language.getName().equals(specialLan.getName()) ||
                    (isNationLanguage && !language.getName().equals("中文") &&
                            !language.getName().equals("维吾尔语") && !language.getName().equals("藏语") && !language.getName().equals("蒙古语"))) {
                continue;
            }
            LanguageGroup group;
            // In nation mode every language shares one group titled by R.string.text_mzyy, so the
            // result has at most one group.
            if (isNationLanguage){
                group = new LanguageGroup(APP.getAppContext().getResources().getString(R.string.text_mzyy));
            } else {
                group = new LanguageGroup(language.getFirstLetter());
            }
            int index = languageGroupList.indexOf(group);
            if (index == -1) {
                languageGroupList.add(group);
                group.addItem(language);
            } else {
                LanguageGroup existingGroup = languageGroupList.get(index);
                existingGroup.addItem(language);
            }
        }
        return languageGroupList;

    }
}
