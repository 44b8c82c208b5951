package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun picToPdfConvert(
    record: RCOcrRecordBean,
    vm: RecordViewModel,
    block: (String) -> Unit,
) {
    val pdfPath = record.pdfConfig.pdfPath
    // The path is read before the switch; picToPdfPath then runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        vm.picToPdfPath(
            pdfPath,
            block
        )
    }
}
