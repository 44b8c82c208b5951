/*
 * Builds a MediaStore selection from the options and an album, runs it on an AsyncTask and reports
 * back through LoadCallback. loadMedia calls onLoadStart, cancels any earlier task and assembles
 * the WHERE clause. It then executes a new LoadTask with a MediaQuery sorted newest-modified
 * first. LoadTask turns any failure into an empty list and delivers the result in onPostExecute.
 * The callback, activity and options fields must be set before loadMedia is called.
 */
package com.obrodex.tuzhuanzhuan;

import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.obrodex.album.MediaOptions;
import com.obrodex.album.bean.Album;
import com.obrodex.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    public LoadTask loadTask;

    public LoadCallback callback;

    public FragmentActivity activity;

    public MediaOptions options;

    public void loadMedia(Album album) {
        callback.onLoadStart();
        // Cancelling the older task means its onPostExecute is not called, so a slow earlier load
        // cannot overwrite newer results.
        if (loadTask != null) loadTask.cancel(true);
        loadTask = new LoadTask(callback);
        FragmentActivity activity= this.activity;
        MediaOptions options=this.options;
        String[] projection = MediaQuery.projection;
        StringBuilder builder = new StringBuilder();
        // mediaType 1 selects only videos and 2 only images; any other value selects mp4 videos
        // plus images.
        if (options.mediaType == 1) {
            builder.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            AppUtils.appendMimeTypeInclude(builder, options.includeMimeTypes);
            AppUtils.appendMimeTypeExclude(builder, options.excludeMimeTypes);
        } else if (options.mediaType == 2) {
            builder.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            AppUtils.appendMimeTypeInclude(builder, options.includeMimeTypes);
            AppUtils.appendMimeTypeExclude(builder, options.excludeMimeTypes);
        } else {// mp4 videos or images
            builder.append("(").append("(")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    .append(" AND ").append(MediaStore.Video.Media.MIME_TYPE).append(" = 'video/mp4'")
                    .append(")").append(" OR ").append("(")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            // These filters land inside the image group, before its closing parenthesis, so the
            // include and exclude MIME filters restrict only the image half, not the mp4 half.
            AppUtils.appendMimeTypeInclude(builder, options.includeMimeTypes);
            AppUtils.appendMimeTypeExclude(builder, options.excludeMimeTypes);
            builder.append(")").append(")");
        }
        // An album id of "-1" adds no bucket filter, so media from every bucket is returned.
        if (!"-1".equals(album.id)) {
            builder.append(" AND ").append(MediaStore.Files.FileColumns.BUCKET_ID).append(" =").append(album.id);
        }
        builder.append(" AND ").append(MediaStore.MediaColumns.SIZE).append(">0");//文件大小大于0
        // For images only, this drops anything with an aspect ratio beyond 10 to 1 either way, and
        // a null width or height counts as 0. Example: 4000 by 300 fails 4000 <= 300*10 = 3000, so
        // it is excluded. A row with both sizes null passes as 0 <= 0.
        if (options.mediaType == 2) {
            builder.append(" AND IFNULL(").append(MediaStore.MediaColumns.WIDTH).append(",0)")
                    .append("<=").append("IFNULL(")
                    .append(MediaStore.MediaColumns.HEIGHT).append(",0)")
                    .append("*").append(10);
            builder.append(" AND IFNULL(").append(MediaStore.MediaColumns.HEIGHT).append(",0)")
                    .append("<=").append("IFNULL(")
                    .append(MediaStore.MediaColumns.WIDTH).append(",0)")
                    .append("*").append(10);
        }
        // lower() makes the .dng suffix check case-insensitive, so .DNG files are excluded too.
        builder.append(" AND lower(").append(MediaStore.MediaColumns.DATA).append(") NOT LIKE ").append(" '%.dng'");

        MediaQuery query = new MediaQuery(activity, projection, builder.toString());
        query.sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        if (loadTask != null) {
            loadTask.execute(query);
        }
    }



    public interface LoadCallback {
        void onLoadStart();

        void onLoadFinished(List<MediaItem> result);
    }

    public static class LoadTask extends AsyncTask<MediaQuery, Void, List<MediaItem>> {
        public final LoadCallback callback;

        public LoadTask(LoadCallback callback) {
            this.callback = callback;
        }


        @Override
        public List<MediaItem> doInBackground(MediaQuery... queries) {
            List<MediaItem> list;
            // A missing or null query, or any exception from query(), yields an empty list rather
            // than null.
            if (queries != null && queries.length != 0 && queries[0] != null) {
                try {
                    list = queries[0].query();
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
            } else {
                list = new ArrayList<>();
            }
            return list;
        }

        @Override
        public void onPostExecute(List<MediaItem> items) {
            // Runs on the main thread with the list returned by doInBackground.
            callback.onLoadFinished(items);
        }
    }
}
