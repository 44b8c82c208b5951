/*
 * Coroutine exception handler that sends every uncaught failure to the watermark view model as an
 * error message.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.ui.viewmodel.WatermarkViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the key, which is passed on to the context element base.
 */
class WatermarkExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: WatermarkViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // OCR failures show their own message, while other throwables are wrapped in AppException
        // and its message is shown.
        if (exception is OcrException) {
            viewModel.showError(exception.message)
        } else {
            viewModel.showError(AppException(exception).message)
        }
    }
}
