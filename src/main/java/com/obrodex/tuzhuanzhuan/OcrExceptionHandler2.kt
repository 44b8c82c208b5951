/*
 * Coroutine exception handler, registered under the key passed in, that reports failures to a
 * QuickTransformViewModel.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformFragment

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OcrExceptionHandler2(
    key: CoroutineExceptionHandler.Key,
    val viewModel: QuickTransformFragment.QuickTransformViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An OcrException shows its own message; any other throwable is wrapped in AppException
        // and that message is shown.
        if (exception is OcrException) {
            //只给出OcrException
            viewModel.showError(exception.message)
        } else {
            viewModel.showError(AppException(exception).message)
        }
        // Every failure sets progress to 100. postValue works from any thread.
        viewModel.mutableProgress.postValue(100)


    }
}
