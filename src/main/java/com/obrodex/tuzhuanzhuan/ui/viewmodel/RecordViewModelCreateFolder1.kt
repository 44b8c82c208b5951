package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * desc   : 创建文件夹
 */
fun RecordViewModel.createFolder(record: RCOcrRecordBean, block: (Boolean) -> Unit) = launch {
    call { createFolderLambda(record) }
        .onSuccess {
            createFolderSuccess(block)
        }.onFailure {
            // On failure the caller only receives false; the error itself is not passed on.
            block(false)
        }
}

/** A folder was made: the caller hears success. */
internal fun RecordViewModel.createFolderSuccess(block: (Boolean) -> Unit) = block(true)
