/*
 * Click action for an OCR record row that reports its bean and data position to the holder's
 * callback as a share; it does nothing when the holder has no callback.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

import com.obrodex.tuzhuanzhuan.OcrRecordViewHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class FileVhClick(
    private val holder: OcrRecordViewHolder,
    private val bean: RCOcrRecordBean,
    private val dataPosition: Int
) : () -> Unit {

    override fun invoke() {
        holder.callback?.onRecordShared(bean, dataPosition)
    }
}
