/*
 * A job-state node whose dispose retries until the state settles: if the state is a non-node
 * Incomplete holding a list, it calls remove; if another node took its place, it stops; otherwise
 * it compare-and-sets itself to EmptyState.EMPTY, looping whenever that loses a race.
 */
package com.obrodex.tuzhuanzhuan

internal abstract class JobNode : CoroutineErrorHandler(), DisposableHandle, Incomplete {
    lateinit var job: ChainIterator

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    override fun dispose() {
        while (true) {
            val state = job.advance()
            when {
                state !is JobNode -> {
                    if (state is Incomplete && state.list != null) {
                        remove()
                    }
                    break
                }
                // 状态已是其他节点，说明当前节点已被移除
                state !== this -> break
                ChainIterator.updater.compareAndSet(job, state, EmptyState.EMPTY) -> break
            }
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
    }
}
