/*
 * Binds the sort-mode choices into rows, showing each mode's name and its selection flag as a
 * checkbox. The adapter holds no selection logic itself: whoever owns the ModeItem objects flips
 * isSelect and then asks for a redraw.
 */
package com.hd.trans.files.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.holder.BaseViewHolder;
import com.hd.trans.files.model.FileSortModel;
import androidx.recyclerview.widget.DiffUtil;

public class SortFilesAdapter extends BaseAdapter<FileSortModel.ModeItem, BaseViewHolder> {

    public SortFilesAdapter() {
        // Both checks return false, so no item in a new list is ever matched with an old one. This
        // is why FileSortDialogFragment relies on notifyDataSetChanged after changing flags in
        // place.
        super(new DiffUtil.ItemCallback<FileSortModel.ModeItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull FileSortModel.ModeItem oldData, @NonNull FileSortModel.ModeItem newData) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull FileSortModel.ModeItem oldData, @NonNull FileSortModel.ModeItem newData) {
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sort_file_layout;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void bindItem(BaseViewHolder holder, FileSortModel.ModeItem data) {
        holder.setTextById(R.id.mode_sort_name, data.getModeName());
        final CheckBox findView = (CheckBox) holder.findView(R.id.mode_sort_cb);
        // The checkbox shows the model's flag. Row taps change the flag through the item-click
        // listener, not through this view.
        findView.setChecked(data.isSelect());
    }
}
