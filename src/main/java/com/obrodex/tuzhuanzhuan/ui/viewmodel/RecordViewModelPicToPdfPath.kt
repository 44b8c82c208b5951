/*
 * Ends picture-to-PDF by hiding loading, then either passing a non-empty path to block or posting
 * a failure error.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.R

/**
 * 图片转PDF 完成回调
 */
internal suspend fun RecordViewModel.picToPdfPath(path: String, block: ((String) -> Unit)) {
    hideLoading()
    if (TextUtils.isEmpty(path)) {
        postErrorCode(R.string.report_generation_failed)
    } else {
        block(path)
    }
}
