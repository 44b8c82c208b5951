/*
 * Shows a folder browser in which audio entries and media files share one list, stacked through a
 * ConcatAdapter. The fragment works with two view models. The activity-scoped picking model is
 * shared with other screens and carries the keyword, the selection and the title. The
 * fragment-scoped path model loads folders, runs searches and reports the loading state and
 * messages. Tapping a folder entry loads that folder through the path model. Each folder the path
 * model loads is copied back into the picking model. A keyword change cancels the previous scan
 * and search before it starts a new one or reloads the current folder.
 */
package com.hd.trans.files.fragment;

import app.trans.files.core.bean.MediaFile;
import app.trans.files.core.scan.FileScanCallback;
import app.trans.files.core.scan.FileScanner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.AudioPathAdapter;
import com.hd.trans.files.adapter.VideoPathAdapter;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.model.FilesPathViewModel;
import com.hd.trans.files.model.PickingFileViewModel;
import com.obrodex.tuzhuanzhuan.Disposable;

import java.util.ArrayList;

public class FilesPathFragment extends BaseFragment {

    public AudioPathAdapter audioAdapter;
    public RecyclerView pathList;
    public VideoPathAdapter videoAdapter;
    public ProgressBar loadingProgress;
    public TextView scanPathText;
    public FilesPathViewModel pathViewModel;
    public PickingFileViewModel pickingViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_files_path;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // rootView comes from BaseFragment; every view and adapter is set up here before
        // initViewModels, because the observers registered there use them.
        loadingProgress = rootView.findViewById(R.id.files_path_loading);
        scanPathText = rootView.findViewById(R.id.files_path_tv_scan_path);
        pathList = rootView.findViewById(R.id.files_path_list);
        pathList.setLayoutManager(new LinearLayoutManager(getContext()));
        audioAdapter = new AudioPathAdapter();
        videoAdapter = new VideoPathAdapter();
        // The ConcatAdapter shows all audio rows first, then all video rows, in the order the
        // adapters are passed.
        pathList.setAdapter(new ConcatAdapter(audioAdapter, videoAdapter));
        pathList.setItemAnimator(null);

        audioAdapter.setOnItemClickListener(this::onAudioItemClicked);
        audioAdapter.setOnItemChildClickListener(this::onAudioChildClicked);

        videoAdapter.setOnItemClickListener(this::onMediaItemClicked);
        videoAdapter.setOnItemChildClickListener(this::onMediaChildClicked);
        initViewModels();
    }

    /**
     * 初始化viewModel
     */
    public final void initViewModels() {
        // Scoping to the activity returns the same instance to every fragment of that activity,
        // which is how the keyword, selection and title are shared.
        pickingViewModel = new ViewModelProvider(requireActivity()).get(PickingFileViewModel.class);
        FilesPathViewModel.FilesPathViewModelFactory filesPathViewModelFactory;
        filesPathViewModelFactory = new FilesPathViewModel.FilesPathViewModelFactory(
                requireActivity().getApplication());
        // This model is scoped to the fragment, and its factory hands it the Application.
        pathViewModel = new ViewModelProvider(this, filesPathViewModelFactory).get(FilesPathViewModel.class);
        // Registering the model as an observer lets it receive this fragment's lifecycle events.
        getLifecycle().addObserver(pathViewModel);

        // The observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and are added again when it is recreated.
        pathViewModel.dirPathLiveData.observe(getViewLifecycleOwner(), this::setPickedPath);
        pickingViewModel.subtitleLiveData.observe(getViewLifecycleOwner(), this::applyPath);
        pickingViewModel.pathLiveData.observe(getViewLifecycleOwner(), this::updatePath);
        pathViewModel.messageLiveData.observe(getViewLifecycleOwner(), this::showScanPath);
        pathViewModel.loadingLiveData.observe(getViewLifecycleOwner(), this::setLoadingVisible);
    }

    /**
     * A folder row opens that folder by passing its url to loadPath, while any other row calls
     * onEmpty on the shared model; onAudioChildClicked below behaves the same way.
     */
    private void onAudioItemClicked(int position, Audio audio, int recyclerPos) {
        if (audio.isDir) {
            pathViewModel.loadPath(audio.url);
        } else {
            pickingViewModel.onEmpty();
        }
    }

    /**
     * Tapping a media row, or one of its child views below, removes that file from the shared
     * selection.
     */
    private void onMediaItemClicked(int position, MediaFile audio, int recyclerPos) {
        pickingViewModel.deselectFile(audio);
    }

    private void onAudioChildClicked(View child, Audio audio, int recyclerPos) {
        if (audio.isDir) {
            pathViewModel.loadPath(audio.url);
        } else {
            pickingViewModel.onEmpty();
        }
    }

    private void onMediaChildClicked(View child, MediaFile audio, int recyclerPos) {
        pickingViewModel.deselectFile(audio);
    }

    /**
     * A subtitle value from the shared model is treated as a folder path and loaded.
     */
    private void applyPath(String path) {
        pathViewModel.loadPath(path);
    }

    /**
     * Mirrors each folder the path model reports into the shared model's currentPath and title, so
     * other observers of titleLiveData see the folder now shown.
     */
    private void setPickedPath(String path) {
        pickingViewModel.currentPath = path;
        pickingViewModel.titleLiveData.setValue(path);
    }

    /**
     * While loading, the progress bar and the scan-path text are shown and the list is hidden, and
     * the reverse happens once loading ends.
     */
    private void setLoadingVisible(Boolean isVisible) {
        int vis = isVisible ? View.VISIBLE : View.GONE;
        scanPathText.setVisibility(vis);
        loadingProgress.setVisibility(vis);
        pathList.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void updatePath(String keyword) {
        // When the fragment is not resumed, a non-empty keyword is ignored, but an empty one is
        // still handled, so clearing the search always restores the folder view.
        if (!isResumed() && !TextUtils.isEmpty(keyword)) {
            return;
        }
        // restart the search only when the keyword changed; an empty keyword shows the directory again
        if (keyword.isEmpty() || !TextUtils.equals(keyword, pathViewModel.lastKeyword)) {
            // The list is hidden while a new load or search runs and shown again when loading ends.
            pathList.setVisibility(View.GONE);
            // The previous scanner and search held by the path model are stopped before they are
            // replaced, so an earlier keyword's work does not keep running alongside the new one.
            FileScanner scanner = pathViewModel.scanner;
            if (scanner != null) {
                scanner.cancel(true);
            }
            Disposable disposable = pathViewModel.searchDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                pathViewModel.searchDisposable.dispose();
            }
            if (TextUtils.isEmpty(keyword)) {
                pathViewModel.loadPath(pathViewModel.currentDir);
                // Setting loading to false runs setLoadingVisible, which shows the list that was
                // hidden above.
                pathViewModel.loadingLiveData.setValue(Boolean.FALSE);
            } else {
                // The search roots are the urls of the entries currently listed in the path model.
                ArrayList<String> urls = new ArrayList<>();
                for (Audio audio : pathViewModel.audios) {
                    urls.add(audio.url);
                }
                FileScanner newScanner = new FileScanner(pathViewModel.getApplication());
                newScanner.setCallback(new FileScanCallback(pathViewModel));
                // The new scanner is stored on the model so that the next keyword change can
                // cancel it.
                pathViewModel.scanner = newScanner;
                pathViewModel.searchDisposable = pathViewModel.searchFiles(urls, keyword);
            }
            // Recording the keyword is what lets a repeat of the same keyword skip the restart.
            pathViewModel.lastKeyword = keyword;
        }
    }

    /**
     * Displays messages from the path model in the label that is visible only while loading.
     */
    private void showScanPath(String path){
        scanPathText.setText(path);
    }
}
