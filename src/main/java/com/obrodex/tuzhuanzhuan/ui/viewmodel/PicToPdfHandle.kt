/*
 * Starts PDF conversion of a record only when at least one page image is a non-empty file;
 * otherwise shows the no-image prompt on the main dispatcher.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun picToPdfHandle(
    record: RCOcrRecordBean,
    vm: RecordViewModel,
    block: (String) -> Unit,
) {
    // Only pages whose image is still on disk can go into the PDF
    if (record.ocrResult.filter {
            FileUtils.instance.isNonEmptyFile(File(it.displayImage))
        }.isEmpty()) {
        withContext(Dispatchers.Main) {
            vm.showNoExampleImage()
        }
        // An empty ocrResult also ends here, so conversion never starts and block never runs.
        return
    }

    vm.convertRecordToPdf(
        record,
        callback = PicToPdfCallback(vm, block)
    )
}
