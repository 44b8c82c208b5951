package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException

/**
 * The outcome of BaseViewModel.call: the block's value, or the exception it failed with.
 */
class ApiResult<T>(val data: T? = null, val exception: AppException? = null) {

    /** Runs block with the value when the call succeeded. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (exception == null) block(data as T)
        return this
    }
}
