/*
 * Holds two class names resolved when the object loads, each falling back to a fixed string if the
 * lookup fails.
 */
package com.obrodex.tuzhuanzhuan

object 家岂鸭 {
    @JvmField
    val baseContinuationClassName: String = runCatching {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
    @JvmField
    val stackTraceRecoveryClassName: String = runCatching {
        Class.forName("com.obrodex.tuzhuanzhuan.\u5bb6\u5c82\u9e2d").canonicalName
    }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
