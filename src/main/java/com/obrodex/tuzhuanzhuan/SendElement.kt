/*
 * Linked node that acts as a send operation. getResult always returns NO_VALUE, and subclasses
 * implement resumeSend.
 */
package com.obrodex.tuzhuanzhuan

internal abstract class SendElement<in E> : LinkedNode(), SendOperation<E> {
    override fun getResult(): Any = SentinelValues.NO_VALUE

    abstract fun resumeSend(helper: CancellableJob<*>)
}
