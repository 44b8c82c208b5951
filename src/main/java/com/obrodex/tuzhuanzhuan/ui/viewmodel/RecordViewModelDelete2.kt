/*
 * Deletes several records via localRepository in a launched coroutine, then invokes block when
 * present.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * desc   : 批量删除记录，完成后回调 block
 */
fun RecordViewModel.delete(block: (() -> Unit)?, recordList: List<RCOcrRecordBean>) = launch {
    // The list is spread as varargs, so an empty list passes no records.
    call { localRepository.deleteRecords(*recordList.toTypedArray()) }
    block?.invoke()
}
