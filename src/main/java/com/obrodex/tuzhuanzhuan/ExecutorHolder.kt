package com.obrodex.tuzhuanzhuan

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The background executor the watermark editor hands its save and load tasks to. */
class ExecutorHolder private constructor() {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        val instance by lazy { ExecutorHolder() }
    }
}
