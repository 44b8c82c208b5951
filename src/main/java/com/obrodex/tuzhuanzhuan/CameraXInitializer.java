/*
 * Starts CameraX initialization on behalf of a future completer. While holding a CameraX static
 * lock, it takes a CameraX static future and transforms it with a CameraXInitTransform built from
 * the instance and context. It then registers a CameraXInitCallback, built around the completer
 * and the instance, to run when that transformed future finishes. Both steps use the same executor
 * from AppCompatDelegateImpl.u751f.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.core.CameraX;

import java.util.concurrent.Executor;

public final class CameraXInitializer implements Completer {

    public final Context context;

    public final CameraX cameraX;

    public CameraXInitializer(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
   public final Object attachCompleter(FutureCompleter completer) {
        CameraX cameraX = this.cameraX;
        Context context = this.context;
        // The future is built and its listener registered inside one synchronized block, so these
        // steps do not interleave with other code that locks the same object.
        synchronized (CameraX.艇) {
            ListenableFuture2 transform = ListenableFuture2.from(CameraX.死).transform(new CameraXInitTransform(cameraX, context), AppCompatDelegateImpl.u751f.江());
            CameraXInitCallback initCallback = new CameraXInitCallback(completer, cameraX);
            Executor executor = AppCompatDelegateImpl.u751f.江();
            transform.addListener(new FutureUtils.CallbackRunnable<>(transform, initCallback), executor);
            // The method returns at once with a fixed descriptive string; initialization finishes
            // later, through the registered callback.
            return "CameraX-initialize";
        }
    }
}
