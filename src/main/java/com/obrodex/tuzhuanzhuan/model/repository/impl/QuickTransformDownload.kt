package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.downloadTask

/**
 * 下载
 */
private suspend fun quickTransformDownload(
    impl: OcrRepositoryImpl,
    taskTag: String
) = impl.uploadApi.downloadTask(taskTag)
