/*
 * On a failed repair, only clears the loading flag.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.frame.exception.AppException

internal fun CropOneViewModel.oldPhotoRepairError(e: AppException) {
    mutableLoading.value = false
}
