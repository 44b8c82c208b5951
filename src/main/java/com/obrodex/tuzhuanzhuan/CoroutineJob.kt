/*
 * Describes a job that can be started, cancelled with a cause, linked to child jobs and given
 * completion handlers; its companion Key implements AdapterFactory.Creator for CoroutineJob and
 * holds a default state of zero.
 */
package com.obrodex.tuzhuanzhuan

import java.util.concurrent.CancellationException

interface CoroutineJob : AdapterFactory.Element {
    val isActive: Boolean
    val isCancelled: Boolean

    fun start(): Boolean

    fun attachChildJob(child: AttachableJob): AttachmentHandle

    fun registerCompletion(
        onCompleting: Boolean,
        forceHandle: Boolean,
        handler: (Throwable?) -> Unit
    ): HandlerRegistration

    fun cancelWith(cause: CancellationException?)

    fun createCancellationError(): CancellationException

    companion object Key : AdapterFactory.Creator<CoroutineJob> {
        val defaultState: Int = 0
    }
}
