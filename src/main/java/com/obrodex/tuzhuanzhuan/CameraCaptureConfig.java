/*
 * Camera configuration that picks an image-analysis resolution from the display size. It caps the
 * shorter screen side at 1080 and derives the longer side from a 4:3 or 16:9 shape. The preview
 * and camera-selector builders are built unchanged.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import com.king.zxing.config.CameraConfig;
import com.king.zxing.util.LogUtils;

/**
 * Camera configuration that requests a target resolution derived from the screen size.
 */
public class CameraCaptureConfig extends CameraConfig {

    public Size targetSize;

    public CameraCaptureConfig(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        LogUtils.d(String.format("displayMetrics:%d x %d", screenWidth, screenHeight));

        // Portrait case: a short/long ratio above 0.7 gives 4:3, otherwise 16:9. A 1080 x 2400
        // display has ratio 0.45, so the target is 1080 x 1920.
        if (screenWidth < screenHeight) {
            int width = Math.min(screenWidth, 1080);
            float ratio = (float)screenWidth / (float)screenHeight;
            if (ratio > 0.7) {
                targetSize = new Size(width, (int) (width / 3.0f * 4.0f));
            }
            else {
                targetSize = new Size(width, (int) (width / 9.0f * 16.0f));
            }
        }
        else {
            // Landscape mirrors portrait with the sides swapped. A 2400 x 1080 display gives 1920
            // x 1080, and 1440 x 1080 (ratio 0.75) gives 1440 x 1080.
            int height = Math.min(screenHeight, 1080);
            float ratio = (float)screenHeight / (float)screenWidth;
            if (ratio > 0.7) {
                targetSize = new Size((int) (height / 3.0f * 4.0f), height);
            }
            else {
                targetSize = new Size((int) (height / 9.0f * 16.0), height);
            }
        }
        LogUtils.d("targetSize:" + targetSize);
    }

    @Override
    public Preview options(Preview.Builder builder) {
        return builder.build();
    }

    @Override
    public CameraSelector options(CameraSelector.Builder builder) {
        return builder.build();
    }

    @Override
    public ImageAnalysis options(ImageAnalysis.Builder builder) {
        // Only the analysis use case receives the computed size, before the parent class finishes
        // its options.
        builder.setTargetResolution(targetSize);
        return super.options(builder);
    }
}
