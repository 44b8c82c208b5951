/*
 * Keeps one handle per thread, creating a ThreadHandleImpl for the calling thread on first access
 * and returning that same handle afterward.
 */
package com.obrodex.tuzhuanzhuan

object ThreadHandleHolder {

    val handles = ThreadLocal<ThreadLocalHandle>()

    val currentHandle: ThreadLocalHandle
        get() {
            var handle = handles.get()
            if (handle == null) {
                handle = ThreadHandleImpl(Thread.currentThread())
                handles.set(handle)
            }
            return handle
        }
}
