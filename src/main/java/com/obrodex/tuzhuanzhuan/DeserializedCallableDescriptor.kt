/*
 * Joins CallableMemberDescriptor and DeserializedMemberDescriptor into one type without adding
 * members.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor

interface DeserializedCallableDescriptor : CallableMemberDescriptor, DeserializedMemberDescriptor {
}
