/*
 * Shares one CoroutineScope whose context is EmptyCoroutineContext, so it has no Job or dispatcher
 * of its own.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 使用空协程上下文的CoroutineScope
 */
object EmptyCoroutineScopeHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
