package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView
import kotlinx.coroutines.launch

/** Posted by SmartCropImageView's rotate buttons: turns the picture and its crop points by degree (animJob). */
class RotateTask(private val view: SmartCropImageView, private val degree: Int) : Runnable {
    override fun run() {
        view.cancelJob(view.animJob)
        view.animJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            view.rotateBitmapByDegree(degree)
        }
    }
}
