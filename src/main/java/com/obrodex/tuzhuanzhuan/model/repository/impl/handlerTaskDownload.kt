/*
 * Passes the task tag to uploadApi.getTaskDownload and returns its result.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

suspend fun OcrRepositoryImpl.handlerTaskDownload(
    tasktag: String,
) = uploadApi.getTaskDownload(
    tasktag,
)
