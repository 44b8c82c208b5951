package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/** The crop screen hosting RCInnerCropOneFragment: gets the confirmed page and the filter panel's showing state. */
interface OcrResultListener {
    fun onResult(ocrResultBean: RCOcrResultBean)

    fun onLoadingChanged(loading: Boolean)
}
