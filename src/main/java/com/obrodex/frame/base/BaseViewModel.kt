/*
 * Base ViewModel that runs coroutines and reports loading and error state through LiveData. launch
 * starts work in viewModelScope with a handler that posts uncaught errors to errorMessage. call
 * wraps one suspend block in an ApiResult, turning failures into AppException and posting their
 * message. Cancellation is rethrown so coroutines still stop.
 */
package com.obrodex.frame.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 业务层基类ViewModel
 */
abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val finished = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()


    /**
     * Read-only views of the mutable fields above, for observers.
     */
    val loadingData: LiveData<Boolean> = loading
    val finishedData: LiveData<Boolean> = finished
    val errorData: LiveData<String> = errorMessage

    val errorCode:MutableLiveData<Int> = MutableLiveData()
    /**
     * 启动协程，默认使用全局异常处理与 viewModelScope
     */
    fun launch(
        context: CoroutineContext = exceptionHandler,
        scope: CoroutineScope = viewModelScope,
        block: suspend CoroutineScope.() -> Unit,
    ): Job{
        // Passing another context replaces the handler, so uncaught errors are then not posted.
        return scope.launch(context, block = block)
    }

    /**
     * 执行挂起请求，异常时包装为 ApiResult 并按类型提示错误
     */
    suspend fun<T> call(
        isLoading: Boolean = false,
        type: ToastType = ToastType.ERROR,
        block: suspend () -> T,
    ): ApiResult<T> =
        try {
            // Loading is shown and hidden only when isLoading is true on success, but any failure
            // posts hidden.
            if(isLoading){
                showLoading()
            }
            block().let {
                if(isLoading){
                    hideLoading()
                }
                ApiResult(data = it)
            }
        }catch (e: Throwable){
            Log.d("save", "save-call--getPkgInfo-------------->: ${e.message}")
            e.printStackTrace()
            hideLoading()
            // Rethrown after hideLoading so cancellation stops the coroutine instead of becoming
            // an ApiResult.
            if (e is CancellationException) throw e
            (e as? AppException ?: AppException(e)).let {
                // Other ToastType values still return the exception but post no message.
                if(type == ToastType.ERROR || type == ToastType.DIALOG){
                    showError(it.message)
                }
                ApiResult(exception = it)
            }
        }

    /**
     * 全局异常处理
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Invoked for exceptions that escape coroutines started with this handler.
            showError(AppException(exception).message)
        }

    }

    /**
     * 显示错误信息
     */
    fun showError(message: String?) {
        // postValue works from any thread. A null message is dropped.
        message?.let { errorMessage.postValue(it) }
    }

    fun postErrorCode(type:Int){
        errorCode.postValue(type)
    }

    /**
     * 显示 loading
     */
    fun showLoading() {
        loading.postValue(true)
    }

    /**
     * 隐藏 loading
     */
    fun hideLoading() {
        loading.postValue(false)
    }

    /** Runs block with the loading state shown while it runs (when show is true). */
    suspend fun setLoading(show: Boolean, block: suspend () -> Unit) {
        // setValue must run on the main thread. The finally block resets the flag even when block
        // throws.
        if (show) loading.value = true
        try {
            block()
        } finally {
            if (show) loading.value = false
        }
    }

}
