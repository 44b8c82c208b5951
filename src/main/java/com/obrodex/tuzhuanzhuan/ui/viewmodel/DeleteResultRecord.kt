package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.updateRecord

suspend fun RecordViewModel.deleteResultRecord(
    ocrResultBean: List<RCOcrResultBean>,
    record: RCOcrRecordBean
) {
    localRepository.deleteResults(ocrResultBean)

    // The record is removed once it has no results left, otherwise it is updated
    record.childSize -= ocrResultBean.size
    // Uses <= 0 rather than == 0, so a count pushed below zero also removes the record (2 - 3 =
    // -1).
    if (record.childSize <= 0) {
        localRepository.deleteRecords(*arrayOf(record))
    } else {
        localRepository.updateRecord(record)
    }
}
