package com.obrodex.tuzhuanzhuan

import kotlin.jvm.internal.Ref

class CallbackRunnable(
   val handlerRef: Ref.ObjectRef<*>,
   val listener: ((Int) -> Unit)?,
   val success: Boolean
) : Runnable {
     override fun run() {
         // Drop the pending handler, then report 100 on success or -1 on failure
         @Suppress("UNCHECKED_CAST")
         (handlerRef as Ref.ObjectRef<Any?>).element = null
         // The reference is cleared even when listener is null.
         listener?.invoke(if (success) 100 else -1)
    }
}
