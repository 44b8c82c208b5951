/*
 * A visitor that stores the first visited callable descriptor matching a predicate in a shared
 * Ref, then asks for no further visits.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class FirstCallableVisitor(@JvmField val result: Ref.ObjectRef<CallableMemberDescriptor?>,  @JvmField val predicate: Function1<CallableMemberDescriptor, Boolean>) :
    AbstractVisitor() {
    override fun getResult(): Any? = result.element

    /**
     * Keeps visiting only while nothing has been found; any input that is not a
     * CallableMemberDescriptor throws ClassCastException.
     */
    override fun needsVisit(current: Any?): Boolean {
        current as CallableMemberDescriptor
        return result.element == null
    }

    override fun visit(current: Any?) {
        val d: CallableMemberDescriptor = current as CallableMemberDescriptor
        // The null re-check keeps the first match if visit runs again after a hit.
        if (result.element == null && predicate.invoke(d)) {
            result.element = d
        }
    }
}
