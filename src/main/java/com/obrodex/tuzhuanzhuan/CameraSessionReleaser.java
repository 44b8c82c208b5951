/*
 * Runnable that detaches a capture session from a Camera2 camera and runs a callback afterwards.
 * run removes the session from the camera's 秒 field and asks 笔 for a future on that session with
 * false. It then calls 晴 on the surface and merges that future with the surface's 续 future. The
 * callback is queued on the executor returned by 江.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class CameraSessionReleaser implements Runnable {
  public final Camera2CameraImpl camera;
  
  public final Runnable onComplete;
  
  public final CaptureSession session;
  
  public final DeferrableSurface surface;
  
  /**
   * Only stores the four collaborators; no work happens until run is called.
   */
  public CameraSessionReleaser(Camera2CameraImpl paramCamera2CameraImpl, CaptureSession paramCaptureSession, DeferrableSurface paramDeferrableSurface, Runnable paramRunnable) {
    this.camera = paramCamera2CameraImpl;
    this.session = paramCaptureSession;
    this.surface = paramDeferrableSurface;
    this.onComplete = paramRunnable;
  }
  
  @Override
  public final void run() {
    // The session is removed before any future is requested from the camera or the surface.
    this.camera.秒.remove(this.session);
    ListenableFuture<Void> listenableFuture = this.camera.笔(this.session, false);
    this.surface.晴();
    // The array holds the camera's future first and the surface's 续 future second.
    ListenableFuture combinedFuture = FutureUtils.allAsList(Arrays.asList(new ListenableFuture[] { listenableFuture, this.surface.续() }));
    Executor executor = AppCompatDelegateImpl.u751f.江();
    // Runs the completion callback once both the release and the surface termination are done
    ((CombinedFuture) combinedFuture).delegate.addListener(this.onComplete, executor);
  }
}
