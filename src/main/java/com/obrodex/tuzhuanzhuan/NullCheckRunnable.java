/*
 * Runnable that only checks the media system's jzvd field, throwing NullPointerException when it
 * is null.
 */
package com.obrodex.tuzhuanzhuan;

import cn.jzvd.JZMediaSystem;

import java.util.Objects;

public final class NullCheckRunnable implements Runnable {
    public final JZMediaSystem mediaSystem;

    public NullCheckRunnable(JZMediaSystem system) {
        this.mediaSystem = system;
    }

    @Override
    public final void run() {
            JZMediaSystem system = this.mediaSystem;
            Objects.requireNonNull(system.jzvd);
    }
}
