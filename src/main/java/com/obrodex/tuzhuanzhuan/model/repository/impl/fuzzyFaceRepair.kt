/*
 * Compresses the source image toward a 3145728-byte target in a fresh temp file and, on success,
 * makes that file the bean's cropFile.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils

import java.io.File

/**
 * 将图片压缩到3MB以内，删除原文件并替换为裁剪文件
 */
fun fuzzyFaceRepair(
    sourceFile: File,
    rCOcrResultBean: RCOcrResultBean
) {
    val compressTempFile =
        FileUtils.generateTempImagePath()

    // A false result from compressToSize aborts with OcrException 20011.
    if (!FileSizeChecker.Compressor.compressToSize(sourceFile.absolutePath,
            3145728L, compressTempFile)
    ){
        throw OcrException(20011)
    } else {
        // The source is deleted only after compression succeeds, so a failure leaves it in place.
        FileUtils.deleteInternalFile(sourceFile.absolutePath)
        rCOcrResultBean.cropFile = compressTempFile
    }
}
