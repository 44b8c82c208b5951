package com.obrodex.frame.exception

/** An error the app shows to the user: a server or app error code, a message, or a wrapped cause. */
open class AppException(message: String?, cause: Throwable? = null, val errorCode: Int = -1) : Exception(message, cause) {
    constructor(errorCode: Int) : this("错误码 $errorCode", null, errorCode)
    constructor(cause: Throwable) : this(cause.message ?: cause.toString(), cause, (cause as? AppException)?.errorCode ?: -1)
    constructor(message: String) : this(message, null, -1)
}
