/*
 * Runnable that reports a failed image save: it turns the stored save error, message and cause
 * into an ImageCaptureException and hands it to the capture callback held by the saver.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.ImageCapture$2;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;

import java.util.Objects;

public final class ImageSaveFailureTask implements Runnable {

    public final ImageSaver imageSaver;
    public final ImageSaver.SaveError saveError;
    public final String message;
    public final Throwable cause;

    public ImageSaveFailureTask(ImageSaver imageSaver, ImageSaver.SaveError saveError, String message, Throwable cause) {
        this.imageSaver = imageSaver;
        this.saveError = saveError;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final void run() {
        ImageSaver saver = this.imageSaver;
        ImageSaver.SaveError error = this.saveError;
        String text = this.message;
        Throwable throwable = this.cause;
        // The saver's 报 field must hold an ImageCapture$2, or this cast throws ClassCastException.
        ImageCapture$2 callback = (ImageCapture$2) saver.报;
        // Fails at once with NullPointerException when the saver holds no callback.
        Objects.requireNonNull(callback);
        // The first save error kind maps to error code 1, every other kind to 0
        int errorCode = error.ordinal() != 0 ? 0 : 1;
        // The original throwable is kept as the exception's cause.
        callback.val$晴.晴(new ImageCaptureException(errorCode, text, throwable));
    }
}
