/*
 * Callback that, on dispatch, reaches the LatestImageHolder through the pending image's owner
 * reference and runs an AnalyzeTask for it on that holder's executor.
 */
package com.obrodex.tuzhuanzhuan;

public final class DispatchListener implements ForwardingImage.Callback {
    public final LatestImageHolder.PendingImageProxy pendingImage;

    public DispatchListener(LatestImageHolder.PendingImageProxy pendingImage) {
        this.pendingImage = pendingImage;
    }

    @Override
    public final void onDispatch(CameraHost cameraHost) {
        LatestImageHolder latestImageHolder = this.pendingImage.owner.get();
        // When the owner reference yields null, the dispatch is dropped and no task is scheduled.
        if (latestImageHolder != null) {
            latestImageHolder.executor.execute(new AnalyzeTask(latestImageHolder));
        }
    }
}
