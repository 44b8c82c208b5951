/*
 * Serves as the abstract base for AndroidViewModels that also observe a lifecycle, holding a sort
 * method and a path as LiveData shared by subclasses. Subclasses must implement onEmpty. They may
 * also be given a UiState, a group of LiveData fields, through setUiState.
 */
package com.hd.trans.files.model;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.trans.files.data.FileEvent;
import com.hd.trans.files.sort.ISort;

public abstract class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    /**
     * The field is declared as MutableLiveData but holds a MediatorLiveData, so callers can only
     * set values on it.
     */
    public  final MutableLiveData<ISort.SortMethod> sortMethod = new MediatorLiveData<>();
    public  final MutableLiveData<String> pathData = new MutableLiveData<>();
    /**
     * This stays null until setUiState is called.
     */
    public UiState uiState;

    public BaseViewModel(Application application) {
        super(application);
    }

    /** Called when the model's list turns out empty. */
    public abstract void onEmpty();

    public void setUiState(UiState uiState) {
        this.uiState = uiState;
    }

    public static class UiState {
        public final MutableLiveData<Integer> index = new MutableLiveData<>();
        public final MutableLiveData<Pair<Integer, Integer>> range = new MutableLiveData<>();
        public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
        public final MutableLiveData<Integer> keepScreenOnEvent = new MutableLiveData<>();
        public final MutableLiveData<Boolean> clearScreenOnEvent = new MutableLiveData<>();
        public final MutableLiveData<FileEvent> fileEvent = new MutableLiveData<>();
    }
}
