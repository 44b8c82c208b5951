/*
 * Runnable that, when run, calls the 结 method on the Jzvd player held by the JZMediaSystem it was
 * given.
 */
package com.obrodex.tuzhuanzhuan;

import cn.jzvd.JZMediaSystem;

public final class MediaSystemRunnable implements Runnable {

    public final JZMediaSystem mediaSystem;

    public MediaSystemRunnable(JZMediaSystem mediaSystem) {
        this.mediaSystem = mediaSystem;
    }

    @Override
    public final void run() {
        mediaSystem.jzvd.结();
    }
}
