/*
 * Holds reflected Method handles in one shared slot: cachedMethods starts as null, and EMPTY is a
 * ready instance with every method null.
 */
package com.obrodex.tuzhuanzhuan

import java.lang.reflect.Method

object ReflectionCache {
    //反射获取到的方法，获取不到时为 null
    class ModuleMethods(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )

    @JvmField
    val EMPTY = ModuleMethods(null, null, null)
    @JvmField
    var cachedMethods: ModuleMethods? = null
}
