package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.CoroutineScope
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/*
* 批量保存图片为PDF
* */
suspend fun BaseOcrViewModel.batchSaveImage2Pdf(
        scope:CoroutineScope,
        ocrResultList:MutableList<RCOcrResultBean>,
        block:((RCOcrRecordBean)->Unit)
) {
    // Errors from the save block are handed to onSaveImage2PdfError instead of propagating to the
    // caller.
    multiFun(false) block@{
        this.saveImage2PdfBlock(ocrResultList, block, scope)
    }.exception?.let {
            this.onSaveImage2PdfError(it)
    }
}
