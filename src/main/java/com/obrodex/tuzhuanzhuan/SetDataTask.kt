package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView
import kotlinx.coroutines.launch

/**
 * Posted by SmartCropImageView when its data or filter changes: loads, filters and turns the picture in the
 * view's lifecycle scope, and with handlerPoints sets the crop points too (detectJob).
 */
class SetDataTask(
    private val view: SmartCropImageView,
    private val data: RCOcrResultBean,
    private val handlerPoints: Boolean
) : Runnable {
    override fun run() {
        view.cancelJob(view.detectJob)
        view.detectJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            view.handlerFilterAndPoints(data, handlerPoints)
        }
    }
}
