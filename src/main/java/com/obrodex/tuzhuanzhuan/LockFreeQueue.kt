/*
 * Keeps its elements in a LockFreeQueueCore held in _cur. Each operation works on the current
 * core, and when that core reports it is frozen, it swaps _cur to cur.next() by compare-and-set
 * and retries. A failed swap means another thread already installed the next core, so the loop
 * simply retries on that one.
 */
package com.obrodex.tuzhuanzhuan

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, singleConsumer)

    fun addLast(element: E): Boolean {
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            // 0: added, 1: core is frozen and must be replaced, 2: queue is closed
            when (cur.addLast(element)) {
                0 -> return true
                1 -> updater.compareAndSet(this, cur, cur.next())
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            if (cur.close()) {
                return
            }
            updater.compareAndSet(this, cur, cur.next())
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            val result = cur.removeFirstOrNull()
            // A null result means the queue is empty and is returned as is; only the REMOVE_FROZEN
            // sentinel triggers a core swap and a retry.
            if (result !== LockFreeQueueCore.REMOVE_FROZEN) {
                return result as E?
            }
            updater.compareAndSet(this, cur, cur.next())
        }
    }

    val size: Int get() = (_cur as LockFreeQueueCore<*>).size

    companion object {
        private val updater : AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
