/*
 * A Runnable that reads the player's position and duration through the timer task's outer Jzvd and
 * reports them, with a percentage, to onProgress.
 */
package com.obrodex.tuzhuanzhuan;

import cn.jzvd.Jzvd;

public final class ProgressUpdater implements Runnable {
    public final Jzvd.ProgressTimerTask owner;

    @Override
    public final void run() {
        Jzvd.ProgressTimerTask owner = this.owner;
        long currentPositionWhenPlaying = owner.this$0.getCurrentPositionWhenPlaying();
        long duration = owner.this$0.getDuration();
        // The multiplication is done in long before the cast. For example, 30000 of 120000 gives
        // 25, and a zero duration divides by 1.
        owner.this$0.onProgress((int) (currentPositionWhenPlaying * (long) 100 / (duration == 0 ? 1 : duration)), currentPositionWhenPlaying, duration);
    }

    public ProgressUpdater(Jzvd.ProgressTimerTask owner) {
        this.owner = owner;
    }
}
