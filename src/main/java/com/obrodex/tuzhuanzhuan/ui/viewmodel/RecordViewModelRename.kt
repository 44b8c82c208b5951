/*
 * Adds two suspend helpers to the view model that run repository work through `call` and report
 * back through optional callbacks.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * 重命名记录，成功后回调 block(true)，失败回调 block(false)。
 */
internal suspend fun RecordViewModel.rename(
    record: RCOcrRecordBean,
    recordViewModel: RecordViewModel,
    block: ((Boolean) -> Unit)?
) {
    val result = call {
        localRepository.updateRecord(record, true, recordViewModel)
    }.onSuccess {
        block?.invoke(true)
    }
    // Failure is read from the result's exception after the success hook, so a null block means
    // neither outcome is reported.
    result.exception?.let {
        block?.invoke(false)
    }
}

/**
 * 加载指定记录的识别结果后回调。
 */
internal suspend fun RecordViewModel.renamePath(
    record: RCOcrRecordBean,
    block: ((RCOcrRecordBean) -> Unit)?
) {
    // Fetching, assigning `ocrResult` and invoking block all run inside the `call` lambda, and
    // block receives the same record object that was mutated.
    call(true) {
        val list = localRepository.getResultsByRecordId(record.id)
        record.ocrResult = list
        block?.invoke(record)
    }
}
