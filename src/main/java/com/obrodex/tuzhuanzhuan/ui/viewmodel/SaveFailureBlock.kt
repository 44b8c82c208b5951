/*
 * On a failed save, sets failProgress to 100; the exception is unused.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

internal fun BaseOcrViewModel.saveFailureBlock(it: AppException){
    failProgress.postValue(100)
}
