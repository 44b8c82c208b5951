/*
 * Decodes an image file into a Bitmap for RemoveImageWatermarkActivity and shows it. It picks a
 * Uri for the path, opens it read-only through the content resolver and decodes straight from the
 * file descriptor. The result is stored on the activity, which is then asked to fit the image,
 * show it in the left image view and reset the drag layout, in that order.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

import java.io.File;
import java.io.FileDescriptor;

public final class LoadBitmapRunnable implements Runnable {
    public final RemoveImageWatermarkActivity activity;
    public final File file;

    public LoadBitmapRunnable(RemoveImageWatermarkActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {

        String absolutePath = file.getAbsolutePath();
        Uri uri;
        // From API 29 (Q), paths on shared storage are read through a MediaStore content Uri under
        // scoped storage; every other path uses a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && absolutePath.startsWith("/storage/emulated/")) {
            uri = AppUtils.getImageContentUri(activity, absolutePath);
        } else {
            uri = Uri.fromFile(new File(absolutePath));
        }

        Bitmap bitmap = null;

        // try-with-resources closes the descriptor even when decoding throws.
        try (ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r")) {
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("通过Uri解析Bitmap异常：", "  == " + e.toString());
        }

        // On any failure bitmap stays null and is still assigned, so the image view ends up
        // cleared rather than keeping an old image.
        activity.sourceBitmap = bitmap;
        activity.fitImageToView();
        DragPageBinding binding = activity.binding;
        binding.leftImage.setImageBitmap(activity.sourceBitmap);
        binding = activity.binding;
        binding.dragLayout.reset();
    }
}
