package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter

/** One row of the filter panel: the filter and the picture's preview with it applied. */
data class FilterItem(val filter: RCFilter, val bitmap: Bitmap)
