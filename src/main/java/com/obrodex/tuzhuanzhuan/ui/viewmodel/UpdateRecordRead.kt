/*
 * Persists a record through the view model's local repository by delegating to updateRecord.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.updateRecord

/**
 * 更新识别记录已读状态
 * */
suspend fun updateRecordRead(model: RecordViewModel, record: RCOcrRecordBean) {
    updateRecord(model.localRepository, record)
}
