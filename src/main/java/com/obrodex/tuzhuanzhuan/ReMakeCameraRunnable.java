package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCReMakeCameraFragment;

public final class ReMakeCameraRunnable implements Runnable {
    /**
     * run never reads this fragment; running only triggers the static read of the fragment class.
     */
    public final RCReMakeCameraFragment fragment;

    public ReMakeCameraRunnable(RCReMakeCameraFragment rCReMakeCameraFragment) {
        this.fragment = rCReMakeCameraFragment;
    }

    @Override
    public final void run() {
        // Reads a static field of the fragment class; the value is not used.
        int defaultIndex = RCReMakeCameraFragment.DEFAULT_INDEX;
    }
}
