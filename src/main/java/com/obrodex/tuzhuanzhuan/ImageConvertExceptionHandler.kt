/*
 * Catches uncaught coroutine failures and reports each one to the view model as the same localized
 * conversion-failure message, whatever the exception was.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ImageConvertExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: ImageConvertViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.showError(AppUtils.context.getString(R.string.convert_fail))
    }
}
