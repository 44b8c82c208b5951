/*
 * Pairs a result value with a callback that takes the cancellation cause.
 */
package com.obrodex.tuzhuanzhuan

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
