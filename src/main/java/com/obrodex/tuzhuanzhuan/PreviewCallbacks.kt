package com.obrodex.tuzhuanzhuan

/**
 * Preview lifecycle hooks; implementers must define all five, since none has a default.
 */
interface PreviewCallbacks {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onClose()
}
