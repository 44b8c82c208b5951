/*
 * Bundles a MediaPlayer with its HandlerThread so both can be torn down by one posted task.
 */
package com.obrodex.tuzhuanzhuan;

import android.media.MediaPlayer;
import android.os.HandlerThread;

/**
 * Releases a media player and quits its handler thread.
 */
public final class PlayerReleaser implements Runnable {
    public final MediaPlayer player;
    public final HandlerThread thread;

    @Override
    public final void run() {
        // The player is released first; quit then stops the thread's looper and drops any messages
        // still queued.
        player.release();
        thread.quit();
    }

    public PlayerReleaser(MediaPlayer player, HandlerThread thread) {
        this.player = player;
        this.thread = thread;
    }
}
