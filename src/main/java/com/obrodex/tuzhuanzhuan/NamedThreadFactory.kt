package com.obrodex.tuzhuanzhuan

import java.util.concurrent.ThreadFactory

/**
 * 命名线程工厂
 *
 * 用于创建具有自定义名称和守护属性的线程。
 *
 * @property name 线程名称
 * @property daemon 是否创建守护线程
 */
class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {

    override fun newThread(r: Runnable): Thread {
        // Every thread gets the same name, with no counter added.
        val thread = Thread(r, name)
        thread.isDaemon = daemon
        return thread
    }
}
