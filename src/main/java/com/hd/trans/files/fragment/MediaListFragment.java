/*
 * Shows one tab's list of media files with check marks, built from a selection-aware adapter
 * stacked over a video adapter. The tab index travels through the arguments set by newInstance
 * into the factory of a fragment-scoped list model. That model's items fill the video adapter, and
 * an empty list switches the page to its empty view. Three events from the shared picking model
 * drive this page: a keyword change reloads the list, a sort change reorders the rows already
 * shown, and a selection change redraws the check mark of one row.
 */
package com.hd.trans.files.fragment;

import app.trans.core.files.bean.MediaFile;
import app.sort.FileSorter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.MediaListAdapter;
import com.hd.trans.files.adapter.VideoAdapter;
import com.hd.trans.files.model.MediaListViewModel;
import com.hd.trans.files.model.PickingFileViewModel;
import com.hd.trans.files.sort.ISort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaListFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the tab index read in onViewCreated.
     */
    private static final String ARG_TAB_INDEX = "ARG_TAB_INDEX";
    public VideoAdapter videoAdapter;
    public Group emptyGroup;
    public RecyclerView pickingList;
    public MediaListAdapter mediaAdapter;
    public PickingFileViewModel pickingViewModel;
    public MediaListViewModel mediaViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_list;
    }

    /**
     * This needs videoAdapter to exist, so it is called only after the adapter is created.
     */
    public final void bindVideoClicks() {
        videoAdapter.setOnItemClickListener(this::onVideoItemClicked);
    }

    /**
     * Both view models must already be assigned, because the observers are registered on them
     * directly.
     */
    public final void observeData() {
        mediaViewModel.itemsLiveData.observe(getViewLifecycleOwner(), this::submitItems);
        pickingViewModel.selectionLiveData.observe(getViewLifecycleOwner(), this::updateCheckState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without arguments, for example when the fragment is built without newInstance, the page
        // falls back to tab 0.
        int tabIndex = 0;
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(ARG_TAB_INDEX);
        }
        pickingViewModel = new ViewModelProvider(requireActivity()).get(PickingFileViewModel.class);
        emptyGroup = rootView.findViewById(R.id.picking_file_empty_group);
        pickingList = rootView.findViewById(R.id.picking_file_list);

        pickingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The media adapter receives the shared model's selectedAudios collection, which lets its
        // rows reflect the current selection.
        mediaAdapter = new MediaListAdapter(pickingViewModel.selectedAudios);
        videoAdapter = new VideoAdapter();
        pickingList.setAdapter(new ConcatAdapter(mediaAdapter, videoAdapter));
        pickingList.setItemAnimator(null);
        MediaListViewModel.MediaListViewModelFactory factory;
        factory = new MediaListViewModel.MediaListViewModelFactory(requireActivity().getApplication(),
                tabIndex);
        // The factory passes the tab index, so each tab's model loads its own list.
        mediaViewModel = new ViewModelProvider(this, factory).get(MediaListViewModel.class);
        getLifecycle().addObserver(mediaViewModel);
        bindVideoClicks();
        pickingViewModel.pathLiveData.observe(getViewLifecycleOwner(), this::reloadIfNeeded);
        pickingViewModel.sortMethod.observe(getViewLifecycleOwner(), this::applySort);
        observeData();
    }

    public static MediaListFragment newInstance(int tabIndex) {
        MediaListFragment fragment = new MediaListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-empty keywords are skipped while the fragment is not resumed, while an empty keyword
     * always reloads; for example, an off-screen tab ignores "abc" but still resets on "".
     */
    private void reloadIfNeeded(String keyword) {
        if (!isResumed() && !TextUtils.isEmpty(keyword)) {
            return;
        }
        mediaViewModel.reload(keyword);
    }

    private void applySort(ISort.SortMethod method) {
        if (videoAdapter == null) return;
        // The current list is copied before sorting and a new instance is submitted, because a
        // ListAdapter's current list cannot be modified in place.
        List list = new ArrayList<>(videoAdapter.getCurrentList());
        // Each case sorts the copy with a comparator from a new FileSorter, and a method not
        // listed here submits the copy in its current order.
        switch (method) {
            case changeTimeOld2New:
                Collections.sort(list, new FileSorter().changeTimeOldToNew);
                break;
            case changeTimeNew2Old:
                Collections.sort(list, new FileSorter().changeTimeNewToOld);
                break;
            case createTimeOld2New:
                Collections.sort(list, new FileSorter().createTimeOldToNew);
                break;
            case createTimeNew2Old:
                Collections.sort(list, new FileSorter().createTimeNewToOld);
                break;
            case sizeSmall2Big:
                Collections.sort(list, new FileSorter().sizeSmallToLarge);
                break;
            case sizeBig2Small:
                Collections.sort(list, new FileSorter().sizeLargeToSmall);
                break;
            case nameA2Z:
                Collections.sort(list, new FileSorter().nameAToZ);
                break;
            case nameZ2A:
                Collections.sort(list, new FileSorter().nameZToA);
                break;
        }
        videoAdapter.submitList(list);
    }

    private void onVideoItemClicked(int pos, MediaFile video, int recyclerPos) {
        pickingViewModel.deselectFile(video);
    }

    /**
     * The pair's first item replaces the adapter's videos field, and its second item is the file
     * whose check state changed; only that row is redrawn, using the "check" payload so the row
     * can update just the check mark.
     */
    private void updateCheckState(Pair<List<MediaFile>, MediaFile> result) {
        videoAdapter.videos = result.first;
        videoAdapter.notifyItemChanged(videoAdapter.getCurrentList().indexOf(result.second), "check");
    }

    /**
     * An empty list shows the empty group and makes the list INVISIBLE, which keeps its layout
     * space; the list is still submitted, so old rows are cleared.
     */
    public final void submitItems(List<MediaFile> videos) {
        if (videos.isEmpty()) {
            emptyGroup.setVisibility(View.VISIBLE);
            pickingList.setVisibility(View.INVISIBLE);
        } else {
            emptyGroup.setVisibility(View.INVISIBLE);
            pickingList.setVisibility(View.VISIBLE);
        }
        videoAdapter.submitList(videos);
    }
}
