/*
 * Error callback that ends progress by setting failProgress to 100 and ignores the exception.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

class BatchSaveImage2PdfFailure(private val model: BaseOcrViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        model.failProgress.value = 100
    }
}
