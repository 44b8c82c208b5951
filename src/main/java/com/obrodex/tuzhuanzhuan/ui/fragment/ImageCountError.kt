/*
 * On a failed count, only clears the loading flag.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.frame.exception.AppException

internal fun CropOneViewModel.imageCountError(e: AppException) {
    mutableLoading.value = false
}
