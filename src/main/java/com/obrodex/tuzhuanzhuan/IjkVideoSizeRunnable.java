/*
 * Runnable that reads the player's current video width and height when it runs and forwards them
 * to the media's jzvd through onVideoSizeChanged.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.album.utils.media.JZMediaIjk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class IjkVideoSizeRunnable implements Runnable {
    public final JZMediaIjk media;
    public final IMediaPlayer player;

    public IjkVideoSizeRunnable(JZMediaIjk media, IMediaPlayer player) {
        this.media = media;
        this.player = player;
    }

    @Override
    public final void run() {
        JZMediaIjk mediaIjk = this.media;
        IMediaPlayer mediaPlayer = this.player;
        // The size is read at run time, not at construction, so it reflects the player's state
        // when the task executes.
        mediaIjk.jzvd.onVideoSizeChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
}
