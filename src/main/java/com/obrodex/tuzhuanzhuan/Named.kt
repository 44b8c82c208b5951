/*
 * Exposes an optional Kotlin reflection Name; implementers may return null.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.name.Name as ClassRef

interface Named {
    fun getName(): ClassRef?
}
