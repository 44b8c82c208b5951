package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId

class EnumValueDescriptor(container: ClassRef?, val value: Enum<*>) : NamedHolder(container),
    ProviderHolder {

    // Enum entries with a body are subclasses; use the enclosing enum class for them
    override val fallbackProvider: ClassId?
        get() = value.javaClass.let { if (it.isEnum) it else it.enclosingClass }.classId

    /**
     * Built from name, not toString, so an overridden toString does not change the scope.
     */
    override val internalScope: ClassRef?
        get() = ClassRef.of(value.name)

}
