/*
 * On any batch error, sets failProgress to 100, whatever the exception.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

//保存图片失败
fun BaseOcrViewModel.onBatchError(e: AppException) {
    failProgress.postValue(100)
}
