/*
 * Adapts a camera2 capture session so callers can pass an Executor together with a plain
 * CaptureCallback. Each capture call forwards to the wrapped session, wraps the callback in a
 * CaptureSessionImpl.CallbackAdapter bound to that executor, and supplies the Handler taken from
 * the holder object.
 */
package com.obrodex.tuzhuanzhuan;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CompatCaptureSession implements CaptureSessionImpl.Session {
    /**
     * Stored as Object but cast to HandlerHolder on every capture call, so it must be a
     * HandlerHolder or those calls throw ClassCastException.
     */
    public final Object handlerHolder;
    public final CameraCaptureSession session;

    public static class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    public CompatCaptureSession(CameraCaptureSession cameraCaptureSession, Object obj) {
        // Only the session is checked for null here; the holder is checked only when a capture
        // call casts it.
        Objects.requireNonNull(cameraCaptureSession);
        this.session = cameraCaptureSession;
        this.handlerHolder = obj;
    }

    @Override // com.obrodex.tuzhuanzhuan.CaptureSessionImpl.Session
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Returns the sequence id that the underlying camera2 captureBurst returns.
        return this.session.captureBurst(list, new CaptureSessionImpl.CallbackAdapter(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }

    @Override // com.obrodex.tuzhuanzhuan.CaptureSessionImpl.Session
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.setRepeatingRequest(captureRequest, new CaptureSessionImpl.CallbackAdapter(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }
}
