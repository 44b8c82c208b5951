package com.obrodex.tuzhuanzhuan

/**
 * A coroutine delayer.
 */
interface Delayer {
    suspend fun delay(timeMillis: Long)
}
