/*
 * Bottom dialog that lists the sort modes from FileSortModel, keeps exactly one of them marked and
 * reports it when the user confirms. The caller sets the current method and the listener through
 * setFileSortListener before the view is built, because initView runs initData, which reads that
 * method only once. Row taps move the single selection among the ModeItem objects in mList, which
 * are the same objects the adapter shows. The confirm button hands the first selected item to the
 * listener and closes the dialog.
 */
package com.hd.trans.files;

import app.trans.core.files.listener.FileSortListener;

import android.view.Gravity;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.SortFilesAdapter;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.files.sort.ISort;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FileSortDialogFragment extends BaseDialogFragment{

    private Button mDetermineBtn;
    private ISort.SortMethod mDefaultSortMethod;
    private SortFilesAdapter mAdapter;
    private FileSortListener mFileSortListener;
    /**
     * Working copy of the sort modes. It holds the same ModeItem objects as the adapter's list, so
     * selection changes made here show up in getCurrentList().
     */
    private List<FileSortModel.ModeItem> mList;

    public FileSortDialogFragment() {
        mList = new ArrayList<>();
    }

    /**
     * Needs mAdapter to be set already, which initView does before calling it.
     */
    private void initData(){
        mList.clear();
        final List<FileSortModel.ModeItem> sortMode = FileSortModel.getSortMode(requireContext());

        // When no default method was given, each item keeps the selection flag that getSortMode
        // returned.
        if(mDefaultSortMethod != null){
            for (int i = 0; i < sortMode.size(); i++) {
                if(sortMode.get(i).getMethod() == mDefaultSortMethod) {
                    sortMode.get(i).setSelect(true);
                }else {
                    sortMode.get(i).setSelect(false);
                }
            }
        }

        mList.addAll(sortMode);

        mAdapter.submitList(mList);

    }

    private void initListener() {

        // Tapping an already selected row leaves the flags unchanged. Tapping another row selects
        // it and clears all the others, so at most one stays selected.
        mAdapter.setOnItemClickListener((viewId, item, position) -> {
            if(!item.isSelect()) {
                for (int i = 0; i < mList.size(); i++) {
                    if(i == position){
                        mList.get(i).setSelect(true);
                    }else {
                        mList.get(i).setSelect(false);
                    }
                }
            }
            // A full refresh is needed because the flags were changed in place and the adapter's
            // item callbacks never report matching items.
            mAdapter.notifyDataSetChanged();
        });

        mDetermineBtn.setOnClickListener(v -> {
            // Only the first selected item is reported. If none is selected, the listener is not
            // called, but the dialog still closes.
            List<FileSortModel.ModeItem> currentList = mAdapter.getCurrentList();
            for (int i = 0; i < currentList.size(); i++) {
                if(currentList.get(i).isSelect()){
                    if(mFileSortListener != null){
                        mFileSortListener.onSortSelected(currentList.get(i));
                    }
                    break;
                }
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static FileSortDialogFragment newInstance() {
        return new FileSortDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort_files_layout;
    }

    @Override
    public void initView() {

        mDetermineBtn = super.getView(R.id.sort_files_determine);
        RecyclerView mRecycler = getView(R.id.sort_files_list);

        mDetermineBtn.setOnClickListener(x -> {
            dismiss();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned here, before initData and initListener, both of which use it.
        mRecycler.setAdapter(mAdapter = new SortFilesAdapter());

        initData();
        initListener();
    }


    /**
     * Must be called before the dialog's view is created. A method set later does not change the
     * selection that is shown.
     */
    public void setFileSortListener(ISort.SortMethod sortMethod, FileSortListener fileSortListener) {
        this.mDefaultSortMethod = sortMethod;
        mFileSortListener = fileSortListener;

    }

    @Override
    public int getGravity() {
        // Combined with the full width set in initWindow, this makes the dialog a strip along the
        // bottom of the screen.
        return Gravity.BOTTOM;
    }
}
