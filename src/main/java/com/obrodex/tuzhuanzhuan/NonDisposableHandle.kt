/*
 * Provides a shared handle that has no parent, ignores dispose and returns false from
 * childCancelled.
 */
package com.obrodex.tuzhuanzhuan

internal object NonDisposableHandle : DisposableHandle, ChildHandle {

    override val parent: CoroutineJob?
        get() = null

    override fun childCancelled(cause: Throwable): Boolean = false

    override fun dispose() {}

    override fun toString(): String = "NonDisposableHandle"

}
