/*
 * Map key for a class loader that holds the loader only through a weak reference, so the key does
 * not keep the loader alive.
 */
package com.obrodex.tuzhuanzhuan

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {



    /**
     * 弱引用
     * 如果一个对象只有弱引用存在了,
     *      则下次GC时一定会被回收 无论内存是否已经充足
     */
    @JvmField
    val loaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)

    /**
     * Captured once at construction so the hash stays the same even after the loader is collected
     * and get() returns null.
     */
    @JvmField
    val identityHash: Int = System.identityHashCode(classLoader)

    /** @param lookNext 弱引用的类加载器是否相等  */
    override fun equals(lookNext: Any?): Boolean {
        return lookNext is ClassLoaderKey && this.loaderRef.get() === lookNext.loaderRef.get()
    }

    override fun hashCode(): Int {
        return this.identityHash
    }

    override fun toString(): String {
        val classLoader = loaderRef.get()
        if (classLoader != null) {
            return classLoader.toString()
        }
        return "<null>"
    }
}
