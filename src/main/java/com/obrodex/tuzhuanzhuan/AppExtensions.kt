package com.obrodex.tuzhuanzhuan

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.CoroutineScope

/** The top-level forms the Kotlin callers import of helpers that AppUtils and FragmentUtils hold. */
fun <T> Observable<T>.observeEvent(owner: LifecycleOwner, call: (T) -> Unit) = AppUtils.observeEvent(this, owner, call)

fun getContext(): Context = AppUtils.context

fun showToastMessage(message: String?) = AppUtils.showToastMessage(message)

suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = FragmentUtils.withIoContext(block)
