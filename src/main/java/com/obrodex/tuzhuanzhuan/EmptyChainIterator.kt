/*
 * Builds a chain iterator that always reports ready and settles exhaustion once, during
 * construction. After initJob runs, the done initializer walks the ParentNode chain.
 */
package com.obrodex.tuzhuanzhuan

open class EmptyChainIterator(job: CoroutineJob?) : ChainIterator(isResume = true), CoroutineJob {
    // true when some job reached through the chain of ParentNode handles reports isExhausted()
    @JvmField
    val done: Boolean = run {
        initJob(job)
        var j = childHandle as? ParentNode
        var dd = false
        if (j != null) {
            var current = j.job
            done@ while (true) {
                // The walk starts at the first handle's job, not at this object, and stops at the
                // first exhausted job.
                if (current.isExhausted()) {
                    dd = true
                    break@done
                }
                j = current.childHandle as? ParentNode
                // A handle that is not a ParentNode ends the walk with done false.
                if (j == null) {
                    dd = false
                    break@done
                }
                current = j.job
            }
        }
        dd
    }

    override fun isExhausted(): Boolean = done
    override fun isReady(): Boolean =  true
}
