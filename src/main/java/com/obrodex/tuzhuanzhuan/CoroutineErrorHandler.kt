/*
 * A base for error callbacks that are both linked nodes and functions.
 */
package com.obrodex.tuzhuanzhuan

abstract class CoroutineErrorHandler : LinkedNode(), (Throwable?) -> Unit {
    abstract fun handleError(error: Throwable?)
}
