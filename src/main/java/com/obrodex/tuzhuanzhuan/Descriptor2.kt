/*
 * Abstract descriptor whose subclasses supply a name, a kind, a type-matching test and a copy. Its
 * text form is always the kind's name.
 */
package com.obrodex.tuzhuanzhuan

abstract class Descriptor2 {
    abstract val name: String
    abstract val kind: SimpleTypeDelegate

    abstract fun matches(type: Annotated?, context: TypeContext, equality: Named2): Boolean

    abstract fun copy(): Descriptor2

    final override fun toString(): String {
        return kind.name
    }

}
