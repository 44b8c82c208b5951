/*
 * On a failed OCR call, only clears the loading flag.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.frame.exception.AppException

internal fun CropOneViewModel.ocrError(e: AppException) {
    mutableLoading.value = false
}
