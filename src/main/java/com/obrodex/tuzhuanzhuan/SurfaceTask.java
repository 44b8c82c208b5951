/*
 * Runnable that, when run, hands its surface to the consumer wrapped in a SurfaceMessage with code
 * 3, letting the delivery be posted to another thread or executor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.Surface;

public final class SurfaceTask implements Runnable {
    public final SurfaceConsumer consumer;
    public final Surface surface;

    public SurfaceTask(SurfaceConsumer consumer, Surface surface) {
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        this.consumer.accept(new SurfaceMessage(3, this.surface));
    }
}
