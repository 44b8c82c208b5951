/*
 * Immutable attributes describing how a Java type is used, with defaults for flexibility,
 * annotation context and upper bound.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val upperBoundOfTypeParameter: FunctionDescriptor? = null
) {
    /**
     * Returns a modified copy and leaves the receiver unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }
}
