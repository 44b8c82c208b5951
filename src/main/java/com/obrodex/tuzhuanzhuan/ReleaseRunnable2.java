/*
 * Under the owner's lock, marks the owner as close-requested and notifies its close callback. If
 * no references remain, it closes the owner immediately.
 */
package com.obrodex.tuzhuanzhuan;

public final class ReleaseRunnable2 implements Runnable {
    public final RefCountedCloseable owner;

    public ReleaseRunnable2(RefCountedCloseable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            owner.closeRequested = true;
            owner.closeCallback.onClose();
            if (owner.refCount == 0) {
                owner.close();
            }
        }
    }
}
