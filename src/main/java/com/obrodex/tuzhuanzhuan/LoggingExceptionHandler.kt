/*
 * A coroutine exception handler that only prints each throwable it receives to standard output as
 * "Caught <throwable>".
 */
package com.obrodex.tuzhuanzhuan

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key1: CoroutineExceptionHandler.Key):
        AbstractContextElement(key1), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        println("Caught $throwable")
    }

}
