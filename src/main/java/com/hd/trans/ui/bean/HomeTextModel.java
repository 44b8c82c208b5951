/*
 * Holds the text screen's shared state in five LiveData holders that views observe and setters
 * update. Each holder is created by its getter on first use, and each setter goes through that
 * getter, so a value set before anyone observes is kept and delivered later. Every setter uses
 * setValue, so all of them must be called on the main thread.
 */
package com.hd.trans.ui.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.List;

/**
 * ViewModel for the text screen: the language pair, the translate state (0 idle, 1 translating,
 * 2 result shown), the record being shown and the records listed.
 */
public class HomeTextModel extends ViewModel {

    /**
     * Public, but null until getLanguageFrom or setLanguageFrom first runs; reading the field
     * directly can hit that null, the getter cannot.
     */
    public MutableLiveData<SolneRoLanguage> languageFrom;

    public MutableLiveData<SolneRoLanguage> languageTo;

    public MutableLiveData<Integer> translateState;

    public MutableLiveData<TranslateRecord> operateRecord;

    public MutableLiveData<List<TranslateRecord>> listTranslateRecord;

    public MutableLiveData<SolneRoLanguage> getLanguageFrom() {
        // With no locking, lazy creation yields a single holder only when calls come from one
        // thread, which setValue's main-thread rule already demands.
        if (null == languageFrom) {
            languageFrom = new MutableLiveData<>();
        }
        return languageFrom;
    }

    public MutableLiveData<SolneRoLanguage> getLanguageTo() {
        if (null == languageTo) {
            languageTo = new MutableLiveData<>();
        }
        return languageTo;
    }

    public MutableLiveData<Integer> getTranslateState() {
        if (null == translateState) {
            translateState = new MutableLiveData<>();
        }
        return translateState;
    }

    public MutableLiveData<TranslateRecord> getOperateRecord() {
        if (null == operateRecord) {
            operateRecord = new MutableLiveData<>();
        }
        return operateRecord;
    }

    public MutableLiveData<List<TranslateRecord>> getListTranslateRecord() {
        if (null == listTranslateRecord) {
            listTranslateRecord = new MutableLiveData<>();
        }
        return listTranslateRecord;
    }

    public void setLanguageFrom(SolneRoLanguage language) {
        getLanguageFrom().setValue(language);
    }

    public void setLanguageTo(SolneRoLanguage language) {
        getLanguageTo().setValue(language);
    }

    /**
     * The int is boxed into the LiveData, and observers see null until the first call sets a
     * state.
     */
    public void setTranslateState(int state) {
        getTranslateState().setValue(state);
    }

    public void setOperateRecord(TranslateRecord record) {
        getOperateRecord().setValue(record);
    }

    /**
     * The list is stored as handed in, so later changes to it by the caller are seen by observers
     * without a new notification.
     */
    public void setListTranslateRecord(List<TranslateRecord> records) {
        getListTranslateRecord().setValue(records);
    }
}
