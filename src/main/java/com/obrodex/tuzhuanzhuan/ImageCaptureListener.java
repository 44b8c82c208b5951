/*
 * Recovers image capture after its session reports an error. It drops and closes the capture's
 * current surface, then rebuilds the pipeline and session using the camera id, config and size
 * given at construction.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.Size;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Objects;

public final class ImageCaptureListener implements SessionConfig.ErrorListener {
    public final ImageCapture imageCapture;
    public final CameraSessionConfig config;
    public final Size size;
    public final String cameraId;

    public ImageCaptureListener(final ImageCapture imageCapture, final String cameraId, final CameraSessionConfig config, final Size size) {
        this.imageCapture = imageCapture;
        this.cameraId = cameraId;
        this.config = config;
        this.size = size;
    }

    @Override
    public final void onError(final SessionConfig sessionConfig, final SessionConfig.SessionError sessionError) {
        final ImageCapture imageCapture = this.imageCapture;
        final String cameraId = this.cameraId;
        final CameraSessionConfig config = this.config;
        final Size size = this.size;
        Objects.requireNonNull(imageCapture);
        // Must run on the main thread because it mutates the capture's surface, reader and
        // pipeline fields.
        AppCompatDelegateImpl.Threads.checkMainThread();
        final DeferrableSurface surface = imageCapture.surface;
        // The fields are cleared before the old surface is closed, so nothing on the capture still
        // refers to it.
        imageCapture.surface = null;
        imageCapture.sessionSurface = null;
        imageCapture.imageReader = null;
        if (surface != null) {
            surface.close();
        }
        // When hasCamera rejects cameraId, rebuilding is skipped and the capture is left with no
        // surface.
        if (imageCapture.hasCamera(cameraId)) {
            imageCapture.pipeline = imageCapture.createPipeline(cameraId, config, size);
            imageCapture.sessionState = imageCapture.pipeline.build();
            imageCapture.updateCamera();
        }
    }
}
