package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.RequestBody
import com.obrodex.tuzhuanzhuan.uploadFiles
import java.io.File

/**
 * 文件上传
 */
private suspend fun quickTransform8Upload(
    impl: OcrRepositoryImpl,
    files: List<File>,
    taskTag: String,
    timestamp: Int,
    taskToken: String,
    index: Int,
    body: RequestBody
) = impl.ocrService.uploadFiles(
    taskTag, timestamp, taskToken, index, files.size, body = body
)
