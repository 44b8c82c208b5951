/*
 * A dialog for one OCR record. It hands close, share and save taps to listener objects, each given
 * this dialog.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class OcrRecordDialog(
    context: Context,
    var homeClick: OcrRecordListener,
    var record: RCOcrRecordBean? = null,
    var position: Int = 0,
) :
    BaseDialog<DialogOcrRecordBinding>(context, LayoutInflater.from(context)
        .inflate(R.layout.dialog_ocr_record, null), true) {
    /**
     * Listeners receive the dialog itself, so later changes to record or position are visible to
     * them.
     */
    init {
        binding.btnClose.setOnClickListener(CloseClickListener(this))
        binding.btnShare.setOnClickListener(ShareClickListener(this))
        binding.btnConfirm.setOnClickListener(SaveClickListener(this))
    }
}
