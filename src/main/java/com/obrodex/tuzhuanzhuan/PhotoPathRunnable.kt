package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.RCReMakeCameraFragment

/** Runs on the main thread once the retaken photo is saved: hands its path on and closes the screen. */
class PhotoPathRunnable(private val fragment: RCReMakeCameraFragment, private val photoPath: String) : Runnable {
    override fun run() {
        RCReMakeCameraFragment.sendRemakeEvent(fragment, photoPath)
    }
}
