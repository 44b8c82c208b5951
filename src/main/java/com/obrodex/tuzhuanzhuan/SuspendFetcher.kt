/*
 * Adds a suspending fetch, whose result may be null, to CoroutineJob.
 */
package com.obrodex.tuzhuanzhuan

interface SuspendFetcher<T> : CoroutineJob {
    suspend fun fetch(): T?
}
