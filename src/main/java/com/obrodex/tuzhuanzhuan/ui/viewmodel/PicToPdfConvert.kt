package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.CoroutineLauncher
import com.obrodex.tuzhuanzhuan.MainDispatcherHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal suspend fun picToPdfConvert(
    record: RCOcrRecordBean,
    vm: RecordViewModel,
    block: (String) -> Unit,
) {
    val pdfPath = record.pdfConfig.pdfPath
    // The path is read before the switch; picToPdfOnMain then runs on the main dispatcher.
    CoroutineLauncher.withContext(MainDispatcherHolder.mainDispatcher) {
        vm.picToPdfOnMain(
            pdfPath,
            block
        )
    }
}
