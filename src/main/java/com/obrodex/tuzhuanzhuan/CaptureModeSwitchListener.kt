/*
 * Reacts to the capture-mode switch by showing a toast and recording the mode label in
 * TrackConstants. When left is true it uses the single-mode string, otherwise more_mode. A click
 * event is reported only when the fragment has a current helper.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment
import com.obrodex.tuzhuanzhuan.ui.view.SpringSwitchButton

class CaptureModeSwitchListener(@JvmField val fragment: MainFunctionFragment) :
    SpringSwitchButton.Listener {
    override fun onModeChanged(left: Boolean) {
        val msg = fragment.getString(if (left) R.string.toast_capture_single_mode else R.string.more_mode)
        fragment.toast.show(msg)
        TrackConstants.captureMode = if (left) "单张拍摄" else "连续拍摄"
        fragment.currentHelper?.let {
            SensorsHelper.trackClick("相机", tabName = it.funcName, name = msg)
        }
    }
}
