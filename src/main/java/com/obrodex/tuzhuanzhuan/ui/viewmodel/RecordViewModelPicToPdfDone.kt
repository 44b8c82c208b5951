/*
 * Reports a picture-to-PDF failure by hiding loading and posting the error.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.R

/**
 * 图片转PDF 失败：隐藏加载并提示
 */
internal suspend fun RecordViewModel.picToPdfDone() {
    hideLoading()
    postErrorCode(R.string.report_generation_failed)
}
