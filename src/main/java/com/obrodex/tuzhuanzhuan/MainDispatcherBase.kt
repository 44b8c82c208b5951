/*
 * Gives the dispatcher a readable toString: a fixed name for Dispatchers.Main or its immediate
 * variant, otherwise the class name, '@' and a hex address.
 */
package com.obrodex.tuzhuanzhuan

abstract class MainDispatcherBase : CoroutineDispatcher() {
    override fun toString(): String = dispatcherName()
        ?: this.javaClass.simpleName + '@'.toString() + CoroutineLauncher.hexAddress(this)

    fun dispatcherName(): String? = when {
        this === Dispatchers.Main -> "Dispatchers.Main"
        else -> try {
            // The identity check only runs for instances that are not Main itself.
            if (this === Dispatchers.Main.immediate) "Dispatchers.Main.immediate" else null
        } catch (e: UnsupportedOperationException) {
            // the main dispatcher may not support an immediate variant
            null
        }
    }

    abstract val immediate: MainDispatcherBase
}
