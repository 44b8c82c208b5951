package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class OcrExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: BaseOcrViewModel) :
    AbstractContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: AdapterFactory, exception: Throwable) {
        println("Caught $exception")
        viewModel.showError(AppException(exception).message)
        // postValue rather than setValue, because the handler may run off the main thread.
        viewModel.progress.postValue(100)
    }
}
