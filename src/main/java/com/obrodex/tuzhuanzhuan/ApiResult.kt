package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException

/** What BaseViewModel.call hands back: the block's result, or the exception it failed with. */
data class ApiResult<T>(val data: T? = null, val exception: AppException? = null) {
    val isSuccess: Boolean get() = exception == null

    /** Runs block with the value when the call succeeded. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (exception == null) block(data as T)
        return this
    }

    /** Runs block with the exception when the call failed. */
    fun onFailure(block: (AppException) -> Unit): ApiResult<T> {
        exception?.let(block)
        return this
    }
}
