/*
 * Shows audio entries as path rows, each with a name, an icon and a checkbox. A row's checkbox is
 * ticked when its Audio is contained in the public audios list. Taps on the checkbox are reported
 * through the base adapter's child-click listener, provided that listener is set before the rows
 * are created.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaPathViewHolder;
import com.obrodex.tuzhuanzhuan.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioPathAdapter extends BaseAdapter<Audio, MediaPathViewHolder> {

    /**
     * Entries that count as checked. Membership is tested with contains, so it follows Audio's
     * equals.
     */
    public List<Audio> audios = new ArrayList<>();

    public AudioPathAdapter() {
        super(new DiffUtil.ItemCallback<Audio>() {
            @Override
            public boolean areItemsTheSame(@NonNull Audio oldData, @NonNull Audio newData) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Audio oldData, @NonNull Audio newData) {
                return false;
            }
        });
        // Registers the row checkbox so that its taps reach the child-click listener rather than
        // only the row click.
        addChildClickIds(R.id.file_path_cb);
    }

    @Override
    public void bindItem(MediaPathViewHolder holder, Audio data) {
        holder.setTextById(R.id.file_path_tv_name, data.displayName);
        holder.setImageById(R.id.file_path_iv_icon, 0);
        // The checked state is recomputed from audios on every bind, so a recycled row never keeps
        // a previous entry's tick.
        boolean contains = audios.contains(data);
        holder.checkBox.setChecked(contains);
        holder.resetState();
    }

    @Override
    public MediaPathViewHolder createViewHolder(View itemView) {
        return new MediaPathViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_files_path;
    }

}
