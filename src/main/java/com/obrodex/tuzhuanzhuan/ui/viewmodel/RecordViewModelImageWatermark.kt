/*
 * Watermarks a record's images through the local repository, then passes the same record to a
 * callback. imageWatermark runs this inside call with loading shown, while imageWatermarkInner
 * does the work without that wrapper.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

internal suspend fun RecordViewModel.imageWatermark(record: RCOcrRecordBean,
                               ocrResultList: List<RCOcrResultBean>,
                               block: (RCOcrRecordBean) -> Unit

) {
    call(isLoading = true) {
        imageWatermarkInner(record, ocrResultList, block)
    }
}

internal suspend fun RecordViewModel.imageWatermarkInner(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>,
                                                         block: (RCOcrRecordBean) -> Unit) {
    // If this call throws, block is never reached, so the callback only sees records whose
    // watermark step returned.
    localRepository.imageWatermark(record, ocrResultList)
    block(record)
}
