/*
 * Presents three compression choices, each labelled with a size formatted from compressSize levels
 * 1 to 3. The caller's callback goes into a CompressClickListener bound into the layout, while the
 * cancel button only dismisses.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.obrodex.tuzhuanzhuan.BaseDialog
import com.obrodex.tuzhuanzhuan.CompressClickListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RadioGroupBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCCompressSize
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.utils.FileUtils

/**
 * @description: pdf压缩弹窗
 */
class PdfCompressDialog(context: Context, var compressSize: RCCompressSize, callback: (Int) -> Unit) :
    BaseDialog<RadioGroupBinding>(context, LayoutInflater.from(context).inflate(R.layout.pdf_dialog_compress, null), false) {

    var selectedIndex = 0

    /** the radio the caller checks for the record's compress level */
    var checkedId = 0

    init {
        val clickListener = CompressClickListener(this, callback)
        binding.clickListener = clickListener
        binding.btnCancel.onSafeClick {
            dismissDialog()
        }
        // Labels are filled once at construction; after assigning a new compressSize, call
        // refreshSizes again so the radio texts match it.
        refreshSizes()
    }

    fun refreshSizes() {
        binding.firstRadio.text = "原始大小（${FileUtils.formatFileSize(compressSize.level1Size)}）"
        binding.secondRadio.text = "轻度压缩（${FileUtils.formatFileSize(compressSize.level2Size)}）"
        binding.thirdRadio.text = "深度压缩（${FileUtils.formatFileSize(compressSize.level3Size)}）"
    }
}
