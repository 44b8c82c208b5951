package com.obrodex.tuzhuanzhuan

import android.util.Log
import com.obrodex.tuzhuanzhuan.ui.fragment.RCAddImageFragment

/** Runs on the main thread when a photo of the add-image camera could not be taken: the selection stays as it is. */
class CameraErrorRunnable(val fragment: RCAddImageFragment) : Runnable {
    override fun run() {
        Log.w("RCAddImageFragment", "photo not taken; ${fragment.selectedImages.size} selected")
    }
}
