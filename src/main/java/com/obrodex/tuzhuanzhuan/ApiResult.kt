package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.exception.AppException

/** What BaseViewModel.call hands back: the block's result, or the exception it failed with. */
data class ApiResult<T>(val data: T? = null, val exception: AppException? = null) {
    val isSuccess: Boolean get() = exception == null
}
