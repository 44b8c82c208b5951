/*
 * Stores a future's completer as the CaptureSession's release completer, under the session lock.
 * It returns a label naming the session.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.camera2.internal.CaptureSession;

public final class SessionReleaser implements FutureResolver {
    public final CaptureSession session;

    public SessionReleaser(final CaptureSession session) {
        this.session = session;
    }

    @Override
    public final Object attachCompleter(final FutureCompleter completer) {
        final CaptureSession session = this.session;
        synchronized (session.lock) {
            // Only one release completer may be attached; a second call fails this check.
            AppCompatDelegateImpl.Threads.checkState(session.releaseCompleter == null, "Release completer expected to be null");
            session.releaseCompleter = completer;
            return "Release[session=" + session + "]";
        }
    }
}
