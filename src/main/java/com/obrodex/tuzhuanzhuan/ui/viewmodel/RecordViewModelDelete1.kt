/*
 * Deletes one record via localRepository in a launched coroutine, then invokes block when it is
 * not null.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * desc   : 删除单条记录，完成后回调 block
 */
fun RecordViewModel.delete(block: (() -> Unit)?, record: RCOcrRecordBean) = launch {
    call { localRepository.deleteRecords(record) }
    block?.invoke()
}
