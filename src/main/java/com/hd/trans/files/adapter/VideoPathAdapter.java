/*
 * Binds MediaFile entries into path rows that show the name, a formatted date and a checkbox. The
 * checkbox is ticked when the public videos list contains the file. A full bind sets every field.
 * A bind with a non-empty payload only refreshes the checkbox, so callers can update selection
 * with notifyItemChanged(position, payload) without redrawing the text.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.holder.MediaPathViewHolder;
import com.obrodex.tuzhuanzhuan.DiffUtil;

import app.trans.core.files.bean.MediaFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoPathAdapter extends BaseAdapter<MediaFile, MediaPathViewHolder> {

    /**
     * Files that count as checked. The contains check relies on MediaFile's equals.
     */
    public List<MediaFile> videos = new ArrayList<>();

    public VideoPathAdapter() {
        super(new DiffUtil.ItemCallback<MediaFile>() {

            @Override
            public boolean areItemsTheSame(@NonNull MediaFile oldData, @NonNull MediaFile newData) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MediaFile oldData, @NonNull MediaFile newData) {
                return false;
            }
        });
        // Registers the checkbox so that its taps reach the child-click listener, if that listener
        // is set before the rows are created.
        addChildClickIds(R.id.file_path_cb);
    }

    @Override
    public void bindItem(MediaPathViewHolder holder, MediaFile data) {
        bindVideo(holder, data);
    }

    @Override
    public void bindItemWithPayloads(MediaPathViewHolder holder, MediaFile data, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindVideo(holder, data);
        } else {
            boolean contains = videos.contains(data);
            // The payload path recomputes only the tick, which is the only field a selection
            // change affects.
            holder.checkBox.setChecked(contains);
        }
    }

    public void bindVideo(MediaPathViewHolder holder, MediaFile data) {
        holder.setTextById(R.id.file_path_tv_name, data.name);
        // new Date(long) reads data.date as milliseconds since the epoch. The text comes out as
        // year-month-day followed by hours (0 to 23) and minutes, in the device's default locale
        // and time zone.
        holder.setTextById(R.id.file_path_tv_date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(data.date)));
        holder.updateDate();
        boolean contains = videos.contains(data);
        // The tick is set on every full bind, so a recycled row picks up the state of its new
        // file.
        holder.checkBox.setChecked(contains);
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
