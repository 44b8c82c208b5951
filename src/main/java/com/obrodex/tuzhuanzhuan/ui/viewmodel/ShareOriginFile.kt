/*
 * Passes a record's display images to the share callback: a single image goes by its own path,
 * while several are zipped into one archive named after the record.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import kotlinx.coroutines.CoroutineScope

/**
 * 分享源文件
 * */
suspend fun shareOriginFile(
    ocrRecordBean: RCOcrRecordBean,
    block: ((String) -> Unit)?,
    scope: CoroutineScope
) {
    val filePathList = ocrRecordBean.ocrResult.map { it.displayImage }
    //原始文件集不能为空
    if (filePathList.isEmpty()) {
        return
    }
    //如果只有一张图片直接返回
    if (filePathList.size == 1) {
        block?.invoke(filePathList[0])
        return
    }
    //否则压缩图片，并返回压缩包
    val zipFilePath = FileUtils.instance.getShareFilePath(".zip", ocrRecordBean.recordName)
    // An archive already non-empty on disk is reused without zipping again.
    if (FileUtils.instance.isFileNonEmpty(zipFilePath)) {
        block?.invoke(zipFilePath)
        return
    }
    withIoContext { createZipFile(filePathList, zipFilePath) }
    // The callback fires only if zipping produced a non-empty file; otherwise nothing is shared.
    if (FileUtils.instance.isFileNonEmpty(zipFilePath)) {
        block?.invoke(zipFilePath)
    }
}
