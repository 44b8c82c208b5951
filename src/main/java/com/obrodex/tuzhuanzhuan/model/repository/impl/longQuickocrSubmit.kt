/*
 * Sends a submission through ocrService.submitTask, passing tag, timestamp, token, index and
 * request body straight through.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import okhttp3.RequestBody

import java.io.File
import java.util.ArrayList

/**
 * The files list contributes just its size, so two files send 2.
 */
suspend fun OcrRepositoryImpl.longQuickocrSubmit(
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
