/*
 * A Continuation that does nothing, with an empty context; any value or exception passed to
 * resumeWith is discarded.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {
        // Nothing to do
    }
}
