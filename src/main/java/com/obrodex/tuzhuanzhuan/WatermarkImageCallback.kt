package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity

/** The download of a watermark-free picture, which goes back to [activity]. */
class WatermarkImageCallback(@JvmField val activity: RemoveImageWatermarkActivity) : DownloadCallbacks.Callback
