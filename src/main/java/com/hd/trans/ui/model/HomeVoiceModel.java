/*
 * Holds voice-screen UI state as lazily created LiveData holders: source, target and detected
 * languages plus a selected position. Each getter creates its holder on first call and then
 * returns that same instance, so every observer shares it while the ViewModel survives
 * configuration changes. detectedLanguage has no getter here and stays null until assigned
 * directly.
 */
package com.hd.trans.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.SolneRoLanguage;

public class HomeVoiceModel extends ViewModel {

    public MutableLiveData<SolneRoLanguage> sourceLanguage;

    public MutableLiveData<SolneRoLanguage> targetLanguage;

    public MutableLiveData<SolneRoLanguage> detectedLanguage;

    public MutableLiveData<Integer> selectedPosition;

    /**
     * The first call creates the holder and later calls reuse it, so observers registered before
     * and after a value is set watch the same object.
     */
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

    public MutableLiveData<Integer> getSelectedPosition() {
        if (null == selectedPosition) {
            selectedPosition = new MutableLiveData<>();
        }
        return selectedPosition;
    }

    /**
     * Creates the holder if needed so a value set before any getter call is not lost; setValue
     * must be called on the main thread.
     */
    public void setSelectedPosition(Integer position) {
        if (null == selectedPosition) {
            selectedPosition = new MutableLiveData<>();
        }
        selectedPosition.setValue(position);
    }

}
