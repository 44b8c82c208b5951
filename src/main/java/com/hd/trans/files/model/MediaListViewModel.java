/*
 * Finds audio and video files for one picking tab and publishes them in itemsLiveData. reload
 * picks the tab's folder, walks it recursively on a new thread through collect and posts the
 * matches, while a generation counter lets only the most recent reload publish. onCreate starts
 * with an empty keyword, which every name contains, so the first load lists all matching media.
 */
package com.hd.trans.files.model;

import app.trans.core.files.bean.MediaFile;
import app.trans.core.files.data.FileChecker;
import app.util2.AudioFiles;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the media list for one picking tab. itemsLiveData is the only list it keeps.
 */
public class MediaListViewModel extends BaseViewModel {
    public final MutableLiveData<List<MediaFile>> itemsLiveData;
    /** the tab: 0 the whole storage, 1 the files QQ received, 2 the files WeChat downloaded */
    public final int mediaType;
    /**
     * Example: reload A takes generation 1 and reload B takes 2; when A's thread finishes it sees
     * 2, not 1, and drops its list.
     */
    private final AtomicInteger generation = new AtomicInteger();

    public MediaListViewModel(@NonNull Application application, int mediaType) {
        super(application);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new MutableLiveData<>();
        itemsLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.mediaType = mediaType;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        reload("");
    }

    /** Lists the audio and video files under the tab's folder whose names hold the keyword, off the main thread. */
    public void reload(String keyword) {
        String[] dirs = {"", "tencent/QQfile_recv", "tencent/MicroMsg/Download"};
        // Math.min maps any mediaType above 2 to the last folder, so 5 lists the same folder as 2;
        // a negative value would index out of bounds.
        File dir = new File(AudioFiles.getExternalRoot(), dirs[Math.min(mediaType, 2)]);
        int gen = generation.incrementAndGet();
        // Each reload starts its own thread, and an earlier thread keeps walking even after a
        // newer reload supersedes it.
        new Thread(() -> {
            List<MediaFile> found = new ArrayList<>();
            collect(dir, keyword, found);
            // postValue because this runs off the main thread.
            if (gen == generation.get()) itemsLiveData.postValue(found);
        }).start();
    }

    /**
     * Depth-first over every subfolder; a folder that cannot be listed gives null and is skipped.
     * Matching is case-sensitive, and results keep listFiles order with no sorting.
     */
    private static void collect(File dir, String keyword, List<MediaFile> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, keyword, found);
            } else if (file.getName().contains(keyword) && (FileChecker.isAudio(file.getPath()) || FileChecker.isVideo(file.getPath()))) {
                found.add(new MediaFile(file));
            }
        }
    }


    @Override
    public void onEmpty() {

    }

    /**
     * modelClass is ignored; the stored mediaType chooses which folder the new model lists.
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
