/*
 * Cancellation handler that disposes the wrapped handle for any cause, including null.
 */
package com.obrodex.tuzhuanzhuan

/**
 * Disposes given [handle][DisposableHandle] on cancellation.
 */
class DisposeOnCancel(val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
