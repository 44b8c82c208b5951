/*
 * Hands folder creation to the local repository and returns its result unchanged.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

suspend fun RecordViewModel.createFolderLambda(record: RCOcrRecordBean): Any? {
    return localRepository.createFolderRecord(record)
}
