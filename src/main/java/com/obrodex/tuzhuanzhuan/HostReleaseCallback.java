package com.obrodex.tuzhuanzhuan;

public final class HostReleaseCallback implements ForwardingImage.Callback {
    public final RefCountedCloseable owner;

    @Override
    public final void onHostReleased(CameraHost host) {
        RefCountedCloseable refCountedCloseable = this.owner;
        // The decrement and the close check share the owner's lock. Close happens only after
        // closing was requested and the count reaches zero.
        synchronized (refCountedCloseable.lock) {
            refCountedCloseable.refCount--;
            if (refCountedCloseable.closing && refCountedCloseable.refCount == 0) {
                refCountedCloseable.close();
            }
        }
    }

    public HostReleaseCallback(RefCountedCloseable refCountedCloseable) {
        this.owner = refCountedCloseable;
    }
}
