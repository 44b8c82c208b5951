/*
 * Resolves a future for a camera release by queueing a ReleaseRunnable, which carries the camera
 * and the completer, on the camera's 果 executor. It returns a label holding the value that
 * getAndIncrement takes from the camera's 可 counter, so each call labels itself with a new number.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public final class CameraReleaseResolver implements u96e8u7406 {
    public final Camera2CameraImpl camera;

    public CameraReleaseResolver(Camera2CameraImpl camera2CameraImpl) {
        this.camera = camera2CameraImpl;
    }

    @Override
    public final Object 晴(FutureCompleter futureCompleter) {
        Camera2CameraImpl camera2CameraImpl = this.camera;
        camera2CameraImpl.果.execute(new ReleaseRunnable(camera2CameraImpl, futureCompleter));
        return "Release[request=" + camera2CameraImpl.可.getAndIncrement() + "]";
    }
}
