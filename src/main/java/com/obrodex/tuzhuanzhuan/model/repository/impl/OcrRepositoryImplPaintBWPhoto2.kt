/*
 * Compresses an image to at most 5 MB into a fresh temp path, then deletes the source file and
 * points the OCR result's cropFile at the compressed copy.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils

import java.io.File

/**
 * 将图片压缩到 5MB 以内, 删除原图并更新裁剪文件路径
 *
 */
internal suspend fun OcrRepositoryImpl.paintBWPhoto(f: File, ocrResultBean: RCOcrResultBean) {
    val bambooRootPath = FileUtils.generateTempImagePath()
    // 5242880 is 5 × 1024 × 1024 bytes. On failure the exception is thrown before deletion, so the
    // source file and cropFile stay unchanged.
    if (!FileSizeChecker.Compressor.compressToSize(f.absolutePath, 5242880L, bambooRootPath)) {
        throw OcrException(20011)
    }
    FileUtils.deleteInternalFile(f.absolutePath)
    ocrResultBean.cropFile = bambooRootPath
}
