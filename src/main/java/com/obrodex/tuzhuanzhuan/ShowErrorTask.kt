package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity

/** The picture could not be prepared for upload: the loading dialog closes and the screen says so. */
class ShowErrorTask(private val activity: RemoveImageWatermarkActivity) : Runnable {
    override fun run() {
        activity.loadingDialog.setShowing(false)
        activity.processed = false
        activity.showToast("图片处理失败，请重试！")
    }
}
