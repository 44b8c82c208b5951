/*
 * Future callback that passes the stored save callback to the capture's 三 method on success and on
 * failure alike. A failure is also forwarded to the completer.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.ImageCapture;

public class ImageCaptureResultHandler implements FutureResultCallback {
    public final FutureCompleter errorHandler;
    public final ImageCapture.u5e08 saveCallback;
    public final ImageCapture imageCapture;

    public ImageCaptureResultHandler(ImageCapture capture, ImageCapture.u5e08 callback, FutureCompleter completer) {
        this.imageCapture = capture;
        this.saveCallback = callback;
        this.errorHandler = completer;
    }

    @Override
    public void onSuccess(Object result) {
        // The result carries no value and is not used.
        Void ignored = (Void)result;
        this.imageCapture.三(this.saveCallback);
    }

    @Override
    public void onError(Throwable error) {
        this.imageCapture.三(this.saveCallback);
        this.errorHandler.setException(error);
    }
}
