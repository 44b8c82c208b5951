/*
 * Forwards a submission to ocrService.submitTask, passing the task tag, timestamp, token, index
 * and request body through unchanged.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import okhttp3.RequestBody

import java.io.File
import java.util.ArrayList

/**
 * Only files.size reaches the service, as the count passed after index.
 */
suspend fun OcrRepositoryImpl.handlerTaskSubmit(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    requestBody: RequestBody
) = ocrService.submitTask(
    tasktag,
    timestamp,
    tasktoken,
    index,
    files.size,
    requestBody = requestBody
)
