/*
 * Maps parameter descriptors to type arguments by position, so a lookup key resolves to the
 * argument at its parameter's index.
 */
package com.obrodex.tuzhuanzhuan

/**
 * Represents a type substitution.
 */
class TypeSubstitution(
    val parameters: Array<FunctionDescriptor>,
    val arguments: Array<TypeArgument>,
    val approximated: Boolean
) : TypeFilter() {
    init {
        // Parameters and arguments are paired by index, so both arrays must have the same length.
        assert(parameters.size == arguments.size)
    }

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }

    override operator fun get(key: RequestType): TypeArgument? {
        val descriptor = key.typeConstructor().declarationDescriptor
        if (descriptor is FunctionDescriptor) {
            val index = descriptor.index
            // Gives an argument only when the index is in range and the parameter at that index
            // has the same type. For example, index 2 with three parameters whose third type
            // differs yields null.
            if (index < parameters.size && parameters[index].type == descriptor.type) {
                return arguments[index]
            }
        }
        return null
    }

    override fun isApproximated(): Boolean {
        return approximated
    }
}
