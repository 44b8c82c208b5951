/*
 * A stored record of a picked language: whether it was picked for voice, the language's id and
 * when. The language object is loaded on demand through the DAO session that __setDaoSession
 * attaches, and cached with the id it came from.
 */
package com.hd.trans.db.bean;

import com.hd.trans.db.greenDao.DaoSession;

/**
 * A language the user picked, for the "常用语言" group of the picker; kept apart for voice and text.
 */
public class LanguageRecord {
    private Long id;
    private boolean isVoice;
    private Long languageId;
    private long triggerTime;

    private transient DaoSession daoSession;
    private SolneRoLanguage language;
    private Long language__resolvedKey;

    public LanguageRecord() {
    }

    public LanguageRecord(Long id, boolean isVoice, Long languageId, long triggerTime) {
        this.id = id;
        this.isVoice = isVoice;
        this.languageId = languageId;
        this.triggerTime = triggerTime;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public SolneRoLanguage getLanguage() {
        Long key = languageId;
        // It reloads only when a session is attached, the id is set and differs from the cached
        // key; e.g. after setLanguageId(5L) a cached language for 3 is replaced by row 5. Without
        // a session the old object comes back.
        if (daoSession != null && key != null && !key.equals(language__resolvedKey)) {
            language = daoSession.getSolneRoLanguageDao().load(key);
            language__resolvedKey = key;
        }
        return language;
    }

    public void setLanguage(SolneRoLanguage language) {
        this.language = language;
        // Id and key follow the object, so the next getLanguage does not reload.
        languageId = language == null ? null : language.getId();
        language__resolvedKey = languageId;
    }
}
