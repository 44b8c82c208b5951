/*
 * Keeps the adapter, its config and the executors used to deliver list updates, and tells
 * registered listeners when the adapter's data changes. Listeners sit in a copy-on-write list, so
 * one can be added or removed while a notification loop is running.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Forwards list changes of a [BaseQuickAdapter] to the registered [Listener]s.
 */
class AsyncListDiffer(@JvmField val adapter: BaseQuickAdapter<*, *>, config: Config) {
    @JvmField
    val updateCallback: ListUpdateCallback = AdapterCallback(adapter)
    @JvmField
    val config: Config

    @JvmField
     val backgroundExecutor: Executor = MainThreadExecutor()

    @JvmField
    var mainThreadExecutor: Executor

    @JvmField
    var generation = 0

    @JvmField
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    fun onCurrentListChanged(
        previousList: List<*>?,
        commitCallback: Runnable?
    ) {
        for (listener in listeners) {
            listener.onCurrentListChanged(previousList, adapter.data)
        }
        // The commit callback runs only after every listener has been given the adapter's current
        // data.
        commitCallback?.run()
    }

    class MainThreadExecutor : Executor {
        @JvmField
        val mHandler = Handler(Looper.getMainLooper())
        /**
         * Commands are posted rather than run inline, so they always run later on the main thread,
         * even when called from it.
         */
        override fun execute(command: Runnable) {
            mHandler.post(command)
        }

    }

    init {
        this.config = config
        // falls back to posting on the main looper when the config has no executor
        mainThreadExecutor = config.mainExecutor
            ?: backgroundExecutor
    }
}
