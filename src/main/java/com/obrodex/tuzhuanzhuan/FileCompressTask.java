/*
 * Background job that compresses one image file for an ImageCompressor and reports through the
 * compressor's Handler. It posts message 1 on start, then writes a compressed copy with
 * CompressedFileWriter to the path ImageCompressor.getOutputPath gives, or keeps the original, and
 * posts message 0 with the resulting File; an IOException is posted as message 2.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileCompressTask implements Runnable {
    public final ImageCompressor compressor;
    public final String path;
    public final Context context;

    public FileCompressTask(ImageCompressor imageCompressor, String str, Context context) {
        this.compressor = imageCompressor;
        this.path = str;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Handler handler = this.compressor.handler;
            handler.sendMessage(handler.obtainMessage(1));
            int i = this.compressor.maxSizeKb;
            String str = this.path;
            List<String> extensions = ImageExtensions.extensions;
            // Compress unless a size limit is set and the file does not exceed it
            boolean anyMatch = true;
            if (i > 0) {
                File file = new File(str);
                // The limit is in kilobytes and i << 10 turns it into bytes, e.g. 200 becomes
                // 204800; a missing file, or one no larger than that, is handed back untouched.
                if (!file.exists() || file.length() <= ((long) (i << 10))) {
                    anyMatch = false;
                }
            }
            File file2;
            if (anyMatch) {
                str = this.path;
                // The extension includes the dot, taken from the last "."; an empty path, or one
                // with no ".", falls back to ".jpg".
                file2 = new CompressedFileWriter(str, ImageCompressor.getOutputPath(this.compressor, context, TextUtils.isEmpty(str) || str.lastIndexOf(".") < 0 ? ".jpg" : str.substring(str.lastIndexOf("."), str.length()))).write();
            } else {
                // No compression: the original path is reported as the result.
                file2 = new File(this.path);
            }
            Handler handler2 = this.compressor.handler;
            handler2.sendMessage(handler2.obtainMessage(0, file2));
        } catch (IOException e) {
            Handler handler3 = this.compressor.handler;
            handler3.sendMessage(handler3.obtainMessage(2, e));
        }
    }
}
