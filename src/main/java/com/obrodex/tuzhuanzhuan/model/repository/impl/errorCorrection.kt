/*
 * Wraps the strings in an RCCorrectionRequestBody, converts that to a request body, sends it via
 * uploadApi.repairText and returns the call's result.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionRequestBody

suspend fun OcrRepositoryImpl.errorCorrection(strings: ArrayList<String>) = run {
    val repaireTextRequestBody = RCCorrectionRequestBody(strings)
    val toRequestBody = repaireTextRequestBody.toRequestBody()
    uploadApi.repairText(toRequestBody)
}
