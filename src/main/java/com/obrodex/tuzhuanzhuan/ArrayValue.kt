/*
 * Wraps a list of constant values and derives its type by calling the supplied function with the
 * given module.
 */
package com.obrodex.tuzhuanzhuan

class ArrayValue(
    value: List<ConstantValue<*>>,
    val computeType: (Node) -> RequestType
) : ConstantValue<List<ConstantValue<*>>>(value) {
    override fun getType(module: Node): RequestType {
        // The type is recomputed on every call and never cached.
        val computedType = computeType(module)

        if (!computedType.isArrayOrPrimitiveArray()) {
            val classDescriptor = computedType.constructor.declarationDescriptor?.getClassDescriptorOrNull()
        }

        return computedType
    }
}
