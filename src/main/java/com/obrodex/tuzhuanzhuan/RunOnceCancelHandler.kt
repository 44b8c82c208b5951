/*
 * Wraps a callback so it fires at most once across threads, guarded by an atomic compare-and-set
 * on _invoked.
 */
package com.obrodex.tuzhuanzhuan

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class RunOnceCancelHandler(
    val handler: (Throwable?) -> Unit
) : CompletionHandlerBase() {
    @Volatile
    private var _invoked = 0
    override fun invoke(cause: Any?) = handleError(cause as Throwable?)
    override fun handleError(cause: Throwable?) {
        // The handler runs at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) handler(cause)
    }

    companion object {
        @JvmField
        val INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(RunOnceCancelHandler::class.java, "_invoked")
    }
}
