/*
 * Fetches the download result for the task identified by tasktag.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

internal suspend fun OcrRepositoryImpl.longQuickocrDownload(tasktag: String) = uploadApi.getTaskDownload(tasktag)
