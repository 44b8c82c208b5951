/*
 * Relays watermark seek bar changes made by the user to the dialog's listener as a text size. When
 * tracking stops, it also reports the bar to the Sensors Data click tracker.
 */
package com.obrodex.tuzhuanzhuan

import android.widget.SeekBar
import com.obrodex.tuzhuanzhuan.ui.dialog.WaterMarkSettingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WaterMarkSeekBarListener(val dialog: WaterMarkSettingDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        // Maps progress to size with an offset of 6, so progress 0 gives 6f and progress 10 gives
        // 16f. Changes set in code are ignored because fromUser is false.
        dialog.listener?.onSizeChanged(progress + 6f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

}
