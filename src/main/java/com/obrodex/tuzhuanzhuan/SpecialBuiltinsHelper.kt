@file:JvmName("SpecialBuiltinsHelper")

package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Recursive over overridden members; a name missing from the list never counts, whatever it
 * overrides.
 */
fun isBuiltinSpecial(callableMemberDescriptor: CallableMemberDescriptor): Boolean {

    // fast check for names from this list
    if (!SpecialGenericSignatures.names.contains(callableMemberDescriptor.name)) return false

    // A member of a listed class counts by itself only when 趋() is empty.
    if (ListUtils.contains(SpecialGenericSignatures.classes, DescriptorUtilsKt.续(callableMemberDescriptor))
        && callableMemberDescriptor.趋().isEmpty()) return true

    // otherwise it only counts when one of the overridden members is special
    return BaseBinding.isOverride(callableMemberDescriptor)
            && callableMemberDescriptor.生().any { isBuiltinSpecial(it) }
}
