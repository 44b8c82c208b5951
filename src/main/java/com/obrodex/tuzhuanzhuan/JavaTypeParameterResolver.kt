/*
 * Resolves a Java type parameter to a TypeParameterDescriptor, imported under the alias
 * FunctionDescriptor; NoneResolver is the no-op implementation.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as FunctionDescriptor

interface JavaTypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): FunctionDescriptor?


    object NoneResolver : JavaTypeParameterResolver {

        override fun resolveTypeParameter(
            javaTypeParameter: JavaTypeParameter,
        ): FunctionDescriptor? {
            // Every lookup fails here, so callers must handle null.
            return null
        }
    }

}
