package com.obrodex.frame.exception

import kotlin.coroutines.cancellation.CancellationException

/**
 * An error the app shows to the user: a server or app error code, a message, or a wrapped cause. A cancel the user
 * asked for is no error: it gets no message, so none is shown.
 */
open class AppException(message: String?, cause: Throwable? = null, val errorCode: Int = -1) : Exception(message, cause) {
    constructor(errorCode: Int) : this("错误码 $errorCode", null, errorCode)
    constructor(cause: Throwable) : this(if (cause is CancellationException) null else cause.message ?: cause.toString(), cause, (cause as? AppException)?.errorCode ?: -1)
    constructor(message: String) : this(message, null, -1)
}
