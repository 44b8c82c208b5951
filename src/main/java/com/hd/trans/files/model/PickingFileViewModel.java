/*
 * Keeps the state of a file-picking screen: its tabs, the chosen items and the LiveData the screen
 * observes. The constructor copies any starting Audio selection into selectedAudios, and onCreate
 * builds three tabs, each backed by a MediaListFragment made for index 0, 1 or 2. deselectFile
 * removes a MediaFile from selectedFiles and announces the change through selectionLiveData.
 */
package com.hd.trans.files.model;

import app.core.trans.files.data.TabItem;
import app.trans.core.files.bean.MediaFile;
import app.util2.AudioFiles;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.fragment.MediaListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickingFileViewModel extends BaseViewModel {

    public final List<Audio> selectedAudios = new ArrayList<>();
    /**
     * deselectFile publishes this same list object in selectionLiveData, not a copy, so observers
     * see later changes to it.
     */
    public final List<MediaFile> selectedFiles = new ArrayList<>();
    public final MutableLiveData<Pair<List<MediaFile>, MediaFile>> selectionLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<TabItem>> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Integer>> pageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<String> subtitleLiveData;
    public final MutableLiveData<Boolean> confirmEnabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    /**
     * currentPath and titleLiveData both start at the absolute path of this storage root.
     */
    public final File rootDir;
    public String currentPath;

    public PickingFileViewModel(@NonNull Application application, List<Audio> selection) {
        super(application);
        rootDir = new File(AudioFiles.getExternalRoot());
        currentPath = rootDir.getAbsolutePath();
        new MutableLiveData<>();
        new MutableLiveData<>();
        titleLiveData = new MutableLiveData<>(currentPath);
        subtitleLiveData = new MutableLiveData<>();
        new MediatorLiveData<>();
        new MediatorLiveData<>();

        // A null selection leaves selectedAudios empty; otherwise the items are copied in, so
        // later changes to the caller's list do not show here.
        if (selection != null) {
            selectedAudios.clear();
            selectedAudios.addAll(selection);
        }

        setUiState(new UiState());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        List<TabItem> tabs = new ArrayList<>();
        // The string array must hold at least three titles; title i names the tab whose fragment
        // was created with index i.
        String[] tabTitles = getApplication().getResources().getStringArray(R.array.picking_file_tabs);
        tabs.add(new TabItem(tabTitles[0], R.drawable.ic_files_home_dir_icon, MediaListFragment.newInstance(0)));
        tabs.add(new TabItem(tabTitles[1], R.drawable.ic_files_home_qq_icon, MediaListFragment.newInstance(1)));
        tabs.add(new TabItem(tabTitles[2], R.drawable.ic_files_home_wechat_icon, MediaListFragment.newInstance(2)));
        // Each onCreate builds new fragments and replaces the whole tab list.
        tabsLiveData.setValue(tabs);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * Only a file found in selectedFiles, by MediaFile equality, leads to a removal and an update,
     * and remove drops just the first equal entry; the pair carries the list and the file just
     * removed.
     */
    public void deselectFile(MediaFile file) {
        if (selectedFiles.contains(file)) {
            selectedFiles.remove(file);
            selectionLiveData.setValue(new Pair<>(selectedFiles, file));
        }
    }

    /**
     * modelClass is ignored; the stored list, possibly null, becomes the starting selection.
     */
    public static class PickingViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;
        public final List<Audio> audios;

        public PickingViewModelFactory(Application application, ArrayList<Audio> audios) {
            this.application = application;
            this.audios = audios;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PickingFileViewModel(application, audios);
        }
    }
}
