/*
 * A translation history row: both texts, the source and target language ids, the time, flags for
 * voice, collected, reversed and isNation, and a state number. The language objects are loaded on
 * demand through the DAO session that __setDaoSession attaches, each cached with the id it was
 * loaded for, and the setters of the objects keep id and cache in step. As a MultiItemEntity it
 * hands list adapters a view type.
 */
package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hd.trans.db.greenDao.DaoSession;

/**
 * One translation: the original and translated text, its two languages (stored by id, loaded
 * through the session), when it was made and its flags. Voice records show on the left (item type
 * 0) or, when spoken in the target language, on the right (item type 1).
 */
public class TranslateRecord implements MultiItemEntity {
    private Long id;
    private String contentOrig;
    private String contentTranslate;
    private Long languageFromId;
    private Long languageToId;
    private long triggerTime;
    private boolean isVoice;
    private boolean isCollected;
    private boolean isReverse;
    private boolean isNation;
    private int translateState;

    /**
     * Transient, so serialization skips it; a record without a session returns whatever language
     * objects it already holds.
     */
    private transient DaoSession daoSession;
    private SolneRoLanguage languageFrom;
    /**
     * The id the cached languageFrom was loaded or set for; a mismatch with languageFromId
     * triggers a reload.
     */
    private Long languageFrom__resolvedKey;
    private SolneRoLanguage languageTo;
    private Long languageTo__resolvedKey;

    public TranslateRecord() {
    }

    public TranslateRecord(Long id, String contentOrig, String contentTranslate, Long languageFromId, Long languageToId,
                           long triggerTime, boolean isVoice, boolean isCollected, boolean isReverse, boolean isNation,
                           int translateState) {
        this.id = id;
        this.contentOrig = contentOrig;
        this.contentTranslate = contentTranslate;
        this.languageFromId = languageFromId;
        this.languageToId = languageToId;
        this.triggerTime = triggerTime;
        this.isVoice = isVoice;
        this.isCollected = isCollected;
        this.isReverse = isReverse;
        this.isNation = isNation;
        this.translateState = translateState;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public int getItemType() {
        // Only isReverse decides the type: true gives 1, false gives 0, whatever isVoice holds.
        return isReverse ? 1 : 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentOrig() {
        return contentOrig;
    }

    public void setContentOrig(String contentOrig) {
        this.contentOrig = contentOrig;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public Long getLanguageFromId() {
        return languageFromId;
    }

    public Long getLanguageToId() {
        return languageToId;
    }

    /**
     * Changing only the id leaves the old object cached until the next getLanguageFrom with a
     * session attached; with no session the old object keeps being returned.
     */
    public void setLanguageFromId(Long languageFromId) {
        this.languageFromId = languageFromId;
    }

    public void setLanguageToId(Long languageToId) {
        this.languageToId = languageToId;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public boolean getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }

    public boolean getIsNation() {
        return isNation;
    }

    public void setIsNation(boolean isNation) {
        this.isNation = isNation;
    }

    public int getTranslateState() {
        return translateState;
    }

    public void setTranslateState(int translateState) {
        this.translateState = translateState;
    }

    /** Loads the source language on first access after a change of its id. */
    public SolneRoLanguage getLanguageFrom() {
        Long key = languageFromId;
        // Example: cached key 3, languageFromId now 8, session present: the DAO loads row 8, which
        // is null if no such row exists, and 8 becomes the key so later calls skip the load.
        if (daoSession != null && key != null && !key.equals(languageFrom__resolvedKey)) {
            languageFrom = daoSession.getSolneRoLanguageDao().load(key);
            languageFrom__resolvedKey = key;
        }
        return languageFrom;
    }

    public void setLanguageFrom(SolneRoLanguage languageFrom) {
        this.languageFrom = languageFrom;
        // A null object clears the id too; both id and key are set so the next get does not
        // reload.
        languageFromId = languageFrom == null ? null : languageFrom.getId();
        languageFrom__resolvedKey = languageFromId;
    }

    public SolneRoLanguage getLanguageTo() {
        Long key = languageToId;
        // Same rule as the source language: reload only with a session, a set id and a key that
        // differs.
        if (daoSession != null && key != null && !key.equals(languageTo__resolvedKey)) {
            languageTo = daoSession.getSolneRoLanguageDao().load(key);
            languageTo__resolvedKey = key;
        }
        return languageTo;
    }

    public void setLanguageTo(SolneRoLanguage languageTo) {
        this.languageTo = languageTo;
        // Mirrors setLanguageFrom for the target side.
        languageToId = languageTo == null ? null : languageTo.getId();
        languageTo__resolvedKey = languageToId;
    }
}
