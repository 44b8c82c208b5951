/*
 * A Descriptor that a TypeSubstitutor can rewrite, possibly to null, or that can be copied.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface SubstitutableDescriptor : Descriptor {
    fun substitute(substitutor: TypeSubstitutor): SubstitutableDescriptor?
    fun copy(): SubstitutableDescriptor
}
