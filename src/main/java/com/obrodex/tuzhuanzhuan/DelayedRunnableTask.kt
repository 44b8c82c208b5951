/*
 * Runs a wrapped Runnable as a delayed task bound to a queue, and gives a readable description of
 * it for logs.
 */
package com.obrodex.tuzhuanzhuan

class DelayedRunnableTask(@JvmField val runnable: Runnable, delay: Long, queue: TaskQueue)
    : TimedTaskBase(delay, queue) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            // complete() sits in finally, so the queue is signalled even when the runnable throws.
            queue.complete()
        }
    }

    override fun toString(): String {
        return ConcatUtils.newBuilderWith("Task[")
            .append(runnable.className)
            .append('@').append(runnable.hexHash)
            .append(", ").append(delay)
            .append(", ").append(queue)
            .append(']').toString()
    }
}
