/*
 * Requests the task download keyed by the response's tasktag, the same endpoint
 * longQuickocrDownload calls.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.model.bean.RCAddTransTaskResponse

internal suspend fun OcrRepositoryImpl.mergeWordDownload(response: RCAddTransTaskResponse) =
    uploadApi.getTaskDownload(response.tasktag)
