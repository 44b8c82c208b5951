/*
 * Describes a binding marker that exposes its member scope, container body and supertypes.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface DescriptorHolder : BindingMarker {
    fun getMemberScope(): MemberScope
    fun getContainer():  Body
    fun getSupertypes(): DescriptorType
}
