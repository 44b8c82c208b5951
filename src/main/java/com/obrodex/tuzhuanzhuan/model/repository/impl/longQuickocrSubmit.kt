package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.u5b9au4e3au7978

import java.io.File
import java.util.ArrayList

/**
 * Identical to handlerTaskSubmit. Only files.size of the list is passed to submitTask.
 */
suspend fun OcrRepositoryImpl.longQuickocrSubmit(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    requestBody: u5b9au4e3au7978
) = ocrService.submitTask(
    tasktag,
    timestamp,
    tasktoken,
    index,
    files.size,
    requestBody = requestBody
)
