package com.obrodex.tuzhuanzhuan;

/**
 * Requests a torch change by running an EnableTorchRunnable, given the holder, the completer and
 * the flag, on the camera holder's executor. It returns at once with a descriptive string such as
 * "enableTorch: true", before the torch has changed.
 */
public final class TorchEnableCompleter implements Completer {

    public final CameraHolder cameraHolder;

    public final boolean enabled;

    public TorchEnableCompleter(CameraHolder cameraHolder, boolean enabled) {
        this.cameraHolder = cameraHolder;
        this.enabled = enabled;
    }

    @Override
   public final Object attachCompleter(FutureCompleter completer) {
        CameraHolder cameraHolder = this.cameraHolder;
        boolean z = enabled;
        cameraHolder.executor.execute(new EnableTorchRunnable(cameraHolder, completer, z));
        return "enableTorch: " + z;
    }

}
