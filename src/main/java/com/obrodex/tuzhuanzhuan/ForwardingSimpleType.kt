/*
 * Forwards name and kind to a wrapped SimpleType, and copies by normalizing it and converting
 * through DescriptorVisibilities.
 */
package com.obrodex.tuzhuanzhuan

abstract class ForwardingSimpleType(private val delegate: SimpleType) : Descriptor2() {

    override fun getName(): String = delegate.getName()


    override fun getKind(): SimpleType = delegate

    override fun copy(): Descriptor2 = DescriptorVisibilities.toVisibility(delegate.normalize())
}
