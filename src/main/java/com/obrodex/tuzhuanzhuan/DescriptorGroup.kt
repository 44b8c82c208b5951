/*
 * Describes a named group exposing a substitutor, body, member scope, emptiness check and
 * DescriptorHolder items.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface DescriptorGroup : Named2 {
    fun getTypeSubstitutor(): DescriptorType
    fun getDescriptor(): Body
    fun isEmpty(): Boolean
    fun getMemberScope(): MemberScope
    fun getItems(): List<DescriptorHolder>
}
