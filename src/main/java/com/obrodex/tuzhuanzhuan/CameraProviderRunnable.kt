package com.obrodex.tuzhuanzhuan

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.obrodex.album.camerax.CameraFragment

/**
 * Runs once the camera provider is ready: takes the provider (when asked to, or when the fragment has none),
 * turns to the front camera when there is no back one, and binds the use cases while the view exists.
 */
class CameraProviderRunnable(
    private val fragment: CameraFragment,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val isRequireCameraProvider: Boolean
) : Runnable {
    override fun run() {
        try {
            if (isRequireCameraProvider || fragment.cameraProvider == null) fragment.cameraProvider = future.get()
            if (!fragment.hasBackCamera() && fragment.hasFrontCamera()) fragment.lensFacing = 0
            if (fragment.view != null) fragment.bindCameraUseCases()
        } catch (e: Exception) {
            Log.e("CameraXBasic", "Camera provider unavailable", e)
        }
    }
}
