/*
 * Runs OCR on a bean, setting progress to 20, 90 and then 100, and stores and publishes the result
 * only when it contains text.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

suspend fun MultiplePreviewViewModel.cameraScanBlock(bean: RCOcrResultBean) {
    progressData.value = 20
    val temp = ocrRepository.updateResult(bean)
    progressData.value = 90

    // Empty or null text posts a no-words error instead.
    if (TextUtils.isEmpty(temp.txtContentLine)) {
        postErrorCode(R.string.no_words)
    } else {
        localRepository.updateResult(temp)
        resultData.value = temp
    }
    progressData.value = 100
}
