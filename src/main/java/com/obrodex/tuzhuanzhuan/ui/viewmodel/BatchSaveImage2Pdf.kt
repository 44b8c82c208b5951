/*
 * Runs the batch save through call(false), handing the work to BatchSaveImage2PdfCoroutine and any
 * reported exception to BatchSaveImage2PdfFailure.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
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
    call(false) block@{
        BatchSaveImage2PdfCoroutine(this, ocrResultList, block, scope)()
    }.exception?.let {
            BatchSaveImage2PdfFailure(this)(it)
    }
}
