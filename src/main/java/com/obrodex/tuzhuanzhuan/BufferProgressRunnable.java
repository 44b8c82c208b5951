/*
 * Holds a buffer progress value and, when run, passes it to setBufferProgress on the jzvd field of
 * the given JZMediaIjk.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.album.utils.media.JZMediaIjk;

public final class BufferProgressRunnable implements Runnable {
   public final JZMediaIjk media;
   public final int progress;

   public BufferProgressRunnable(JZMediaIjk media, int progress) {
      this.media = media;
      this.progress = progress;
   }

   @Override
   public final void run() {
      this.media.jzvd.setBufferProgress(this.progress);
   }
}
