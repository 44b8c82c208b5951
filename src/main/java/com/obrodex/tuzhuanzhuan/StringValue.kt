/*
 * String constant whose toString wraps it in double quotes and whose type is the binding's string
 * type.
 */
package com.obrodex.tuzhuanzhuan

class StringValue(value: String) : ValueWrapper<String>(value) {

    override fun toString(): String {
        return "\"" + value + '"'
    }

    override fun getType(module: Node): ResolvedType {
        return module.getBinding().stringType()
    }
}
