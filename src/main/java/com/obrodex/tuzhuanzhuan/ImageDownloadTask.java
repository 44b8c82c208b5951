/*
 * Fetches an image over HTTP on whatever thread runs it and decodes it into the first slot of the
 * shared bitmaps array. It then posts work to the main thread, which saves the bitmap under a
 * pictures folder in the app base directory and opens EditImageSucceedActivity with the saved
 * path. The callback must be a WatermarkImageCallback, whose activity supplies the source image
 * path and starts the next screen.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.obrodex.tuzhuanzhuan.data.FunctionType;
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.EditImageSucceedActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;
import com.obrodex.tuzhuanzhuan.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;


public class ImageDownloadTask implements Runnable {

    public final String url;
    public final Bitmap[] bitmaps;
    public final DownloadCallbacks.Callback callback;

    /**
     * Only the key, used as the image URL, the array and the callback are kept; downloadCallbacks
     * is not stored.
     */
    public ImageDownloadTask(DownloadCallbacks downloadCallbacks, String key, Bitmap[] bitmaps, DownloadCallbacks.Callback callback) {
        this.url = key;
        this.bitmaps = bitmaps;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            URL imageUrl = new URL(url);
            URLConnection conn = imageUrl.openConnection();
            // A positive length sizes the buffer below; -1, meaning the length is unknown, falls
            // back to the default buffer size.
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                BufferedInputStream bis = contentLength > 0
                        ? new BufferedInputStream(is, contentLength) : new BufferedInputStream(is);
                // decodeStream returns null for data it cannot decode, which the main-thread step
                // treats as nothing to save.
                bitmaps[0] = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a URL whose connection is not HTTP, is only printed; the
            // main-thread step still runs and finds no bitmap unless the slot already held one.
            e.printStackTrace();
        }
        //在主线程回调
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because it starts an activity; a null bitmap ends the
                // task with no file written and no screen change.
                Bitmap bitmap = bitmaps[0];
                if (bitmap == null) {
                    return;
                }
                // Throws ClassCastException if the callback is of any other type.
                RemoveImageWatermarkActivity activity = ((WatermarkImageCallback) callback).activity;
                StringBuilder builder = new StringBuilder();
                String separator = File.separator;
                File file = new File(FileUtils.INSTANCE.getBaseDir() + separator + "ExampleWatermark"
                        + separator + "pictures");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String absolutePath = file.getAbsolutePath();
                StringBuilder nameBuilder = builder.append(absolutePath + separator)
                        .append(System.currentTimeMillis());
                String sourcePath = activity.imagePath;
                // keep the extension of the source image; one with no "." is saved as .jpg
                String extension = sourcePath.lastIndexOf(".") < 0 ? ".jpg" : sourcePath.substring(sourcePath.lastIndexOf("."));
                // The file name is the current time in milliseconds plus the source extension, so
                // time 123 with source a/b.png gives <dir>/123.png.
                String savedPath = nameBuilder.append(extension).toString();
                BitmapSaver.save(savedPath, bitmap);
                // Recycled right after saving, so the bitmap left in bitmaps[0] must not be drawn
                // or saved again.
                bitmap.recycle();
                Intent intent = new Intent(activity, EditImageSucceedActivity.class);
                intent.putExtra("imagePath", savedPath);
                intent.putExtra("functionType", FunctionType.REMOVE_IMAGE_WATERMARK);
                activity.startActivity(intent);
            }
        });
    }
}
