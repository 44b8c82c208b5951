/*
 * Resolves a value once across threads: the first computed result stored by compare-and-set
 * becomes the consensus, and every later resolve returns it.
 */
package com.obrodex.tuzhuanzhuan

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 *
 * 只被赋值一次的类
 */
abstract class OnceValue<T> : ValueBase() {

    @Volatile
    private var _consensus: Any? = Pending.UNSET

    abstract fun compute(value: T): Any?

    @Suppress("UNUSED_PARAMETER")
    abstract fun onResolved(value: T, consensus: Any?)

    final override fun resolve(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        value as T
        var consensus: Any? = _consensus
        if (consensus === Pending.UNSET) {
            consensus = compute(value)
            val current = _consensus
            if (current !== Pending.UNSET) {
                consensus = current
            } else {
                // A thread that loses the race drops its own result and takes the winner's, so
                // compute may run more than once.
                if (!consensusUpdater.compareAndSet(this, Pending.UNSET, consensus)) {
                    consensus = _consensus
                }
            }
        }
        onResolved(value, consensus)
        return consensus
    }

    companion object {
        @JvmField
        val consensusUpdater: AtomicReferenceFieldUpdater<OnceValue<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OnceValue::class.java, Any::class.java, "_consensus")
    }
}
