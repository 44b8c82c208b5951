package com.obrodex.tuzhuanzhuan

import okhttp3.Response
import okhttp3.Callback
import okhttp3.Request
import java.io.IOException

/**
 * A request that has been prepared for execution and can be canceled.
 */
interface Call : Cloneable {
    /**
     * Cancels this call.
     */
    fun cancel()

    /**
     * Returns the request of this call.
     */
    fun request(): Request
    /**
     * Executes the request synchronously and returns its response.
     *
     * @throws IOException if the request could not be executed.
     */
    @Throws(IOException::class)
    fun execute(): Response

    /**
     * Schedules the request and reports the result to [callback].
     */
    fun enqueue(callback: Callback)

    fun 雨(): Boolean

    /**
     * Creates a Call for the given Request, which is then run with execute or enqueue.
     */
    interface Factory {
        fun newCall(request: Request): Call
    }
}
