/*
 * Keeps the image conversion quality in step with a SeekBar. Each progress change updates the
 * percentage label, the fragment's quality and every item in the image view model. A finished drag
 * is reported to Sensors Data tracking.
 */
package com.obrodex.tuzhuanzhuan

import android.widget.SeekBar
import com.obrodex.tuzhuanzhuan.model.bean.ConvertImageInfo
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class QualitySeekListener(@JvmField val labelHolder: ImageConvertBinding, @JvmField val fragment: ImageConvertFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is shifted by one so quality never reaches 0: progress 0 gives 1%, and progress
        // 99 gives 100%.
        val quality = progress + 1
        labelHolder.qualityText.text = "$quality%"
        fragment.quality = quality
        // Each item is cast to ConvertImageInfo, so an item of any other type throws.
        for (item in fragment.imageVm.items) {
            (item as ConvertImageInfo).quality = quality
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The finished drag is reported to analytics as a click on the view.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
