/*
 * Coroutine exception handler that reports any uncaught failure to the given view model as an
 * error message and sets its progress to 100.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OcrExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: BaseOcrViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showError(AppException(exception).message)
        // postValue lets this run off the main thread; 100 ends the progress display even though
        // the work failed.
        viewModel.progress.postValue(100)
    }
}
