/*
 * Feeds camera frames to the inherited analysis pipeline one at a time, keeping only the newest
 * frame that arrives while an analysis is running. offerImage is the entry point. Under lock it
 * drops frames once detached. If nothing is pending, it wraps the frame in a PendingImageProxy and
 * starts analysis. Otherwise it parks the frame in latestImage and closes whatever that frame
 * displaces. acquireImage pulls the latest image from the source, and releaseLatest discards the
 * parked frame; offerImage and releaseLatest touch pendingProxy and latestImage only inside
 * synchronized (lock).
 */
package com.obrodex.tuzhuanzhuan;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * 最新图片缓存
 *
 * 当上一个任务结束之后，才进行对最新一张图片的处理
 */
public final class LatestImageHolder extends ImageAnalyzer {

    public final Executor executor;

    /**
     * Monitor shared by offerImage and releaseLatest for reading and writing pendingProxy and
     * latestImage.
     */
    public final Object lock = new Object();

    /**
     * Wrapper of the frame currently under analysis; while it is non-null, new frames are not
     * analysed and only compete for latestImage.
     */
    public PendingImageProxy pendingProxy;
    /**
     * Newest frame parked while an analysis is pending; the holder closes it whenever it is
     * replaced or released.
     */
    public CameraHost latestImage;

    public LatestImageHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public CameraHost acquireImage(ImageSource2 imageSource) {
        return imageSource.acquireLatestImage();
    }

    @Override
    public void offerImage(final CameraHost cameraHost) {
        synchronized (lock) {
            if (!attached) {
                cameraHost.close();
                return;
            }
            if (pendingProxy != null) {
                // Frames no newer than the one under analysis are dropped. With a pending
                // timestamp of 100, a frame stamped 90 is closed, while a frame stamped 120
                // replaces any parked frame and closes it.
                if (cameraHost.getImageInfo().getTimestamp() <= pendingProxy.getImageInfo().getTimestamp()) {
                    cameraHost.close();
                } else {
                    if (latestImage != null) {
                        latestImage.close();
                    }
                    latestImage = cameraHost;
                }
                return;
            }

            final PendingImageProxy proxy = new PendingImageProxy(cameraHost, this);
            pendingProxy = proxy;
            ListenableFuture<Void> future = analyzeImage(proxy);
            ResultCallback<Void> callback = new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // On failure the proxy is closed here so its frame is released; on success
                    // this callback does nothing.
                    proxy.close();
                }
            };
            // The completion callback runs on the executor returned by this call, not on the
            // executor field.
            Executor executor = AppCompatDelegateImpl.u751f.江();
            future.addListener(new FutureUtils.CallbackRunnable<Void>(future, callback), executor);
        }
    }

    @Override
    public void releaseLatest() {
        synchronized (lock) {
            if (latestImage != null) {
                latestImage.close();
                latestImage = null;
            }
        }
    }

    public static class PendingImageProxy extends ForwardingImage {
        public final WeakReference<LatestImageHolder> owner;

        public PendingImageProxy(final CameraHost cameraHost, final LatestImageHolder holder) {
            super(cameraHost);
            // The owner is held weakly so the proxy does not keep the holder reachable; the close
            // listener is built from this proxy.
            owner = new WeakReference<>(holder);
            addOnCloseListener(new DispatchListener(this));
        }
    }
}
