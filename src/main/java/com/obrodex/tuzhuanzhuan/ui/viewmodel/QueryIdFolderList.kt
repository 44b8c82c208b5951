/*
 * Runs the ID-folder query through vm.call and publishes results only on success.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

internal suspend fun queryIdFolderList(vm: RecordViewModel) {
    vm.call {
        queryIdFolderListBlock(vm)
    }.onSuccess(QueryIdFolderCallback(vm))
}
