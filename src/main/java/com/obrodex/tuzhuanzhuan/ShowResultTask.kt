package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity
import java.io.File
import java.util.TimerTask

/** The picture is saved and goes up: the loading dialog gives way to the progress popup, which the timer advances. */
class ShowResultTask(private val activity: RemoveImageWatermarkActivity, private val file: File?) : Runnable {
    override fun run() {
        activity.loadingDialog.setShowing(false)
        activity.progressPopup.show()
        activity.timer.schedule(object : TimerTask() {
            override fun run() = activity.runOnUiThread {
                if (activity.progress < 95) activity.progress += 5
                activity.progressPopup.setProgress(activity.progress, 100)
            }
        }, 0, 200)
    }
}
