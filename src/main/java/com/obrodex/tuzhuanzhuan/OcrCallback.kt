/*
 * Contract for fetching an OCR result by type and toggling enablement.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

interface OcrCallback {
    fun getOcrResult(type: Int): RCOcrResultBean?
    fun setEnabled(enabled: Boolean)
}
