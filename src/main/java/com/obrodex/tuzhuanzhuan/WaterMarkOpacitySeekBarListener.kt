/*
 * Passes seek bar moves made by the user to the watermark setting dialog's listener as an opacity,
 * and reports the end of each drag to the analytics auto-tracker. If the dialog has no listener at
 * that moment, the move is dropped.
 */
package com.obrodex.tuzhuanzhuan

import android.widget.SeekBar
import com.obrodex.tuzhuanzhuan.ui.dialog.WaterMarkSettingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Reports opacity as progress over max, e.g. 40 of 100 gives 0.4.
 */
class WaterMarkOpacitySeekBarListener(@JvmField val dialog: WaterMarkSettingDialog):SeekBar.OnSeekBarChangeListener{

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set in code is ignored.
        if (fromUser) {
            dialog.listener?.let {
                // Multiplying by 1.0f first makes the division floating point; integer division
                // would give 0 for every progress below max.
                it.onOpacityChanged((1.0f * progress) / seekBar.max)
            }
        }
    }
}
