/*
 * Runnable that passes a captured video width and height to the player's jzvd view through
 * onVideoSizeChanged. This lets the size change be handed off and run later, for example on
 * another thread.
 */
package com.obrodex.tuzhuanzhuan;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaSystem;

public final class VideoSizeRunnable implements Runnable {
	public final JZMediaSystem system;
	public final int videoWidth;
	public final int videoHeight;

	@Override
	public final void run() {
		JZMediaInterface mediaSystem = this.system;
		int width = this.videoWidth;
		int height = this.videoHeight;
		mediaSystem.jzvd.onVideoSizeChanged(width, height);
	}

	public VideoSizeRunnable(JZMediaSystem system, int videoWidth, int videoHeight) {
		this.system = system;
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}
}
