package com.obrodex.tuzhuanzhuan

import com.tencent.smtt.sdk.QbSdk

/**
 * Loads the TBS (X5) document reader core once. [load] reports 100 when the reader can be used and -1
 * when the core failed to load; [isReady] keeps the last outcome.
 */
object TbsManager {
    var isReady = false
        private set

    fun load(callback: (Int) -> Unit) {
        if (isReady) return callback(100)
        try {
            QbSdk.initX5Environment(AppUtils.context, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}

                override fun onViewInitFinished(isX5: Boolean) {
                    isReady = isX5
                    callback(if (isX5) 100 else -1)
                }
            })
        } catch (e: Throwable) {
            callback(-1)
        }
    }
}
