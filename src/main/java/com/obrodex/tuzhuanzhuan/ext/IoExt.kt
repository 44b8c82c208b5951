/*
 * Runs the given suspend block on the IO dispatcher and returns its result.
 */
package com.obrodex.tuzhuanzhuan.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T>ioExecute(func: suspend () -> T) :T {
    return withContext(Dispatchers.IO) {
        func()
    }
}
