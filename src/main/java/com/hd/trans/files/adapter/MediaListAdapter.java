/*
 * Binds Audio entries into media list rows, showing each entry's display name and setting the
 * row's icon and extras. The list given to the constructor is kept by reference as audios, so
 * changes the caller later makes to it are seen on the next bind. The media_cb_file view is
 * registered as a child click target. Binds that carry a payload only call refresh.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaFileViewHolder;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends BaseAdapter<Audio, MediaFileViewHolder> {

    public List<Audio> audios;

    public MediaListAdapter(List<Audio> audios) {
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
        // Starts as an empty list, so audios is non-null even when the constructor receives null.
        this.audios = new ArrayList<>();
        if (audios != null) {
            this.audios.clear();
            // Keeps the caller's list itself rather than a copy.
            this.audios = audios;
        }


        addChildClickIds(R.id.media_cb_file);
    }

    public void refresh() {
    }

    @Override
    public void bindItem(MediaFileViewHolder holder, Audio data) {
        boolean contains = audios.contains(data);
        // The state is reset before the new values are set, so a recycled row does not keep state
        // from the entry it showed before.
        holder.resetState();
        holder.setTextById(R.id.media_tv_file_name, data.displayName);
        holder.setImageById(R.id.media_iv_icon, 0);
        holder.bindExtras();

    }

    @Override
    public void bindItemWithPayloads(MediaFileViewHolder holder, Audio data, List<Object> payloads) {
        // A payload bind does not reapply the name or icon, so those keep what the last full bind
        // set.
        refresh();
    }

    @Override
    public MediaFileViewHolder createViewHolder(View itemView) {
        return new MediaFileViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_media_list;
    }


}
