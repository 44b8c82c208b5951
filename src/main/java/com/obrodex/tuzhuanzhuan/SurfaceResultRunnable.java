/*
 * Runnable that completes a surface request with a stored result when run. The stored completer is
 * cast to CompleterImpl, so another type throws ClassCastException.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceResultRunnable implements Runnable {
    public final SurfaceRequest.u82e6 completer;
    public final SurfaceRequest.u8d8b result;

    @Override
    public final void run() {
        ((CompleterImpl) this.completer).complete(this.result);
    }

    public SurfaceResultRunnable(SurfaceRequest.u82e6 completer, SurfaceRequest.u8d8b result) {
        this.completer = completer;
        this.result = result;
    }
}
