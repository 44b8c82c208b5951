package com.hd.trans.files.model;

import app.trans.core.files.media.MediaFile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the media list for one picking tab. itemsLiveData is the only field it keeps.
 */
public class MediaListViewModel extends BaseViewModel {
    public final MutableLiveData<List<MediaFile>> itemsLiveData;

    public MediaListViewModel(@NonNull Application application, int mediaType) {
        super(application);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new MutableLiveData<>();
        itemsLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }


    @Override
    public void onEmpty() {

    }

    /**
     * Supplies the tab's mediaType to the constructor. modelClass is ignored, so this factory
     * always builds a MediaListViewModel.
     */
    public static class MediaListViewModelFactory implements ViewModelProvider.Factory {
        public final int mediaType;
        public final Application application;

        public MediaListViewModelFactory(Application application, int mediaType) {
            this.mediaType = mediaType;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MediaListViewModel(application, mediaType);
        }
    }
}
