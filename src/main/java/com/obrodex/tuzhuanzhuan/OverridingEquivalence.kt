/*
 * Tests two callables for equivalence. Equal callables always match, function pairs go to
 * OverridingUtil with checkTypes, and any other pair fails.
 */
package com.obrodex.tuzhuanzhuan

class OverridingEquivalence(
        val checkTypes: Boolean,
        val firstType: TypeRef,
        val secondType: TypeRef
) : OverridingUtilHolder.Equivalence {
    override fun areEquivalent(c1: CallableDescriptor, c2: CallableDescriptor): Boolean {
        if (c1 == c2) return true

        val f1 = c1
        val f2 = c2
        if (f1 is FunctionDescriptor && f2 is FunctionDescriptor) {
            // firstType and secondType are treated as equivalent to each other
            return OverridingUtil.areCallableDescriptorsEquivalent(f1, f2, checkTypes) { first, second ->
                first == firstType && second == secondType
            }
        }
        return false
    }
}
