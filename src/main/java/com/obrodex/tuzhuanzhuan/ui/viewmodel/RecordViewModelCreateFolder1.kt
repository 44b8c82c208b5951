/*
 * Runs createFolderLambda for the record in a launched coroutine via call; success goes to
 * CreateFolderSuccess with block, failure calls block(false).
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * desc   : 创建文件夹
 */
fun RecordViewModel.createFolder(record: RCOcrRecordBean, block: (Boolean) -> Unit) = launch {
    call { createFolderLambda(record) }
        .onSuccess {
            CreateFolderSuccess(this@createFolder, block)(it as RCOcrRecordBean)
        }.onFailure {
            block(false)
        }
}
