/*
 * Keeps the source and target languages for simultaneous translation in LiveData holders. Each
 * getter creates its holder on first use and reuses it afterwards, so every observer of a language
 * sees the same holder.
 */
package com.hd.trans.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.SolneRoLanguage;

public class SimultaneousModel extends ViewModel {

    public MutableLiveData<SolneRoLanguage> sourceLanguage;

    public MutableLiveData<SolneRoLanguage> targetLanguage;

    public MutableLiveData<SolneRoLanguage> getSourceLanguage() {
        if (null == sourceLanguage) {
            sourceLanguage = new MutableLiveData<>();
        }
        return sourceLanguage;
    }

    public MutableLiveData<SolneRoLanguage> getTargetLanguage() {
        if (null == targetLanguage) {
            targetLanguage = new MutableLiveData<>();
        }
        return targetLanguage;
    }

}
