/*
 * Exposes a supplied coroutine context as a CoroutineScope with a descriptive toString.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.coroutines.CoroutineContext as AdapterFactory
import kotlinx.coroutines.CoroutineScope

/**
 * AdapterFactory is an import alias for CoroutineContext.
 */
class ContextScope(override val coroutineContext: AdapterFactory) : CoroutineScope {
	override fun toString(): String {
		return ConcatUtils.newBuilderWith("CoroutineScope(coroutineContext=").append(coroutineContext)
		                                                                      .append(')').toString()
	}
}
