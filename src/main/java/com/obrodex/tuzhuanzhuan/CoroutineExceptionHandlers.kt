/*
 * Passes a coroutine exception to each loaded handler, then to the current thread's
 * uncaught-exception handler. If a handler itself throws, its failure is also reported to that
 * thread handler.
 */
package com.obrodex.tuzhuanzhuan

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The handlers are loaded once, when this file's top-level state initializes.
 */
val handlers: List<CoroutineExceptionHandler> = ExceptionHandlerLoader.load().asSequence().toList()

fun handleException(context: AdapterFactory, exception: Throwable) {
    handlers.forEach {
        try {
            it.handleException(context, exception)
        } catch (handlerException: Throwable) {
            val currentThread = Thread.currentThread()
            val uncaughtHandler = currentThread.uncaughtExceptionHandler
            // Report the handler's own failure, keeping the original exception as suppressed
            val reported = if (exception === handlerException) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", handlerException).apply {
                    addSuppressed(exception)
                }
            }
            uncaughtHandler.uncaughtException(currentThread, reported)
        }
    }
    // This is reached after the loop whatever the handlers did, so the thread handler always gets
    // the original exception.
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
