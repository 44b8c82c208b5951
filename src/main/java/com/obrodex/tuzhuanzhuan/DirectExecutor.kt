/*
 * Executor implementation whose execute and toString both throw NullPointerException on every
 * call.
 */
package com.obrodex.tuzhuanzhuan

import java.util.concurrent.Executor

class DirectExecutor : Executor {
    override fun execute(block: Runnable) {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
