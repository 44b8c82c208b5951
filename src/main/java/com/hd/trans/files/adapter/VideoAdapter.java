/*
 * Binds MediaFile entries into media list rows, showing each file's name and the launcher icon.
 * The public videos list holds the files that count as selected. A full bind sets the name and
 * icons through bindVideo. A bind with a non-empty payload only resets the row's state.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.holder.MediaFileViewHolder;
import androidx.recyclerview.widget.DiffUtil;

import app.trans.core.files.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseAdapter<MediaFile, MediaFileViewHolder> {

    /**
     * Created empty in the constructor, so the contains checks are never made against null.
     */
    public List<MediaFile> videos;

    public VideoAdapter() {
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
        videos = new ArrayList<>();
    }

    @Override
    public void bindItem(MediaFileViewHolder holder, MediaFile data) {
        bindVideo(holder, data);
    }

    /**
     * BaseAdapter calls this only with a non-empty payload list, so in that path the row is reset
     * without its name or icon being rebound.
     */
    @Override
    public void bindItemWithPayloads(MediaFileViewHolder holder, MediaFile data, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindVideo(holder, data);
        } else {
            boolean contains = videos.contains(data);

            holder.resetState();
        }
    }

    @Override
    public MediaFileViewHolder createViewHolder(View itemView) {
        return new MediaFileViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_media_list;
    }

    /**
     * Shared by the full bind and the empty-payload case. The reset comes first so that the new
     * values are not cleared by it.
     */
    public void bindVideo(MediaFileViewHolder holder, MediaFile data) {
        boolean contains = videos.contains(data);
        holder.resetState();
        holder.setTextById(R.id.media_tv_file_name, data.name);
        holder.setImageById(R.id.media_iv_icon, R.mipmap.ic_launcher);
        holder.bindIcon();
    }
}
