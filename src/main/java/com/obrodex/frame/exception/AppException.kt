package com.obrodex.frame.exception

/**
 * An error the app shows to the user, with the server's or app's error code (-1 when it has none).
 * Plain form: the constructors and errorCode that the callers use.
 */
open class AppException : Exception {
    val errorCode: Int

    constructor(errorCode: Int) : super() {
        this.errorCode = errorCode
    }

    constructor(cause: Throwable) : super(cause) {
        this.errorCode = -1
    }

    constructor(message: String) : super(message) {
        this.errorCode = -1
    }
}
