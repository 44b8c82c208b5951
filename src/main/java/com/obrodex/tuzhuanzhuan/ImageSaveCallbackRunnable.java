/*
 * Wraps the saved image's Uri in an OutputFileResults and delivers it to onImageSaved on the
 * callback. That callback is reached through the ImageSaver's 报 field, cast to ImageCapture$2.
 */
package com.obrodex.tuzhuanzhuan;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture$2;
import androidx.camera.core.ImageSaver;

public final class ImageSaveCallbackRunnable implements Runnable {
    public final ImageSaver 方法区;
    public final Uri 外层容器;

    public ImageSaveCallbackRunnable(ImageSaver 方法区, Uri 外层容器) {
        this.方法区 = 方法区;
        this.外层容器 = 外层容器;
    }

    @Override
    public final void run() {
        ImageCapture.OutputFileResults 局部变量表;
        局部变量表 = new ImageCapture.OutputFileResults(外层容器);
        // Reports the saved Uri to the caller's callback held by the capture request
        ((ImageCapture$2) 方法区.报).val$晴.onImageSaved(局部变量表);
    }
}
