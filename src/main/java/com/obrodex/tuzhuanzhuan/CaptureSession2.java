/*
 * Defines a camera capture session behind an interface, with an abstract SessionStateCallback for
 * lifecycle events. Capture methods take camera2 CaptureRequest objects and camera2 capture
 * callbacks, while getConfiguration exposes a CameraX SessionConfig. getStateCallback hands back
 * the listener tied to the session, and releaseSurface gives a ListenableFuture that completes
 * asynchronously for the surface named by the key.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.impl.SessionConfig;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface CaptureSession2 {
    /**
     * Every hook has an empty body, so a subclass overrides only the events it cares about and
     * ignores the rest.
     */
    abstract class SessionStateCallback {
        public void onConfigured(CaptureSession2 session) {}
        public void onConfigureFailed(CaptureSession2 session) {}
        public void onReady(CaptureSession2 session) {}
        public void onActive(CaptureSession2 session) {}
        public void onSurfacePrepared(CaptureSession2 session, Surface surface) {}
        public void onClosed(CaptureSession2 session) {}
        public void onCaptureQueueEmpty(CaptureSession2 session) {}
        public void onIdle(CaptureSession2 session) {}
    }

    void abortCaptures() throws CameraAccessException;

    /**
     * Like captureBurst, this returns an int and may throw camera2's CameraAccessException, so
     * callers must handle that checked exception.
     */
    int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    int captureBurst(List<CaptureRequest> request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    void close();

    CameraDevice getDevice();

    SessionConfig getConfiguration();

    SessionStateCallback getStateCallback();

    void finishSession();

    /**
     * The String key selects which surface to release, and the returned future lets the caller
     * wait for or chain on the release instead of blocking.
     */
    ListenableFuture<Void> releaseSurface(String key);

    void stopRepeating() throws CameraAccessException;
}
