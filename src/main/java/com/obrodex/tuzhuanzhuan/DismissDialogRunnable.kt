package com.obrodex.tuzhuanzhuan

/** Closes the loading dialog of a background save, posted to the main thread. */
class DismissDialogRunnable(private val dialogUtil: LoadingDialogHelper) : Runnable {
    override fun run() {
        dialogUtil.dismiss2()
    }
}
