package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name as ClassRef

interface ProviderHolder : Named {

    /**
     * The return type allows null, so callers must handle an absent scope.
     */
    fun getInternalScope(): ClassRef?

    fun getFallbackProvider(): ClassId?

}
