/*
 * Asks the repository's upload API for the download response of the conversion task named by
 * tasktag.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.downloadTask

private suspend fun OcrRepositoryImpl.pdfToOfficeDownload(tasktag: String): ConvertApi.DownloadTaskResp {
    return uploadApi.downloadTask(tasktag)
}
