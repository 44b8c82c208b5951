/*
 * Implements Runnable with an empty run while holding a reference to a camera fragment, so
 * executing it has no side effects.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCReMakeCameraFragment;

public final class ReMakeCameraRunnable implements Runnable {
    /**
     * run never reads this fragment.
     */
    public final RCReMakeCameraFragment fragment;

    public ReMakeCameraRunnable(RCReMakeCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    }
}
