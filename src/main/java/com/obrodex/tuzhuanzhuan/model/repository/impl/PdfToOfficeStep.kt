/*
 * Submits one step of a PDF-to-Office task through the repository's crypto client, sending the
 * tag, timestamp, token, this step's index and the total step count.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.submitPdfTask
import com.obrodex.tuzhuanzhuan.u5b9au4e3au7978
import java.io.File

private suspend fun OcrRepositoryImpl.pdfToOfficeStep(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    body: u5b9au4e3au7978,
): ConvertApi.SubmitPdfTaskResp {
    // files is read only for its size, which becomes the total count sent next to index.
    return crypto.submitPdfTask(
        tasktag,
        timestamp,
        tasktoken,
        index,
        files.size,
        body = body
    )
}
