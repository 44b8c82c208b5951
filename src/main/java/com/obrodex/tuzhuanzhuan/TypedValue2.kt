package com.obrodex.tuzhuanzhuan

class TypedValue2(value: ValueType) : ConstantValue<ValueType>(value) {
    /**
     * The type comes from the wrapped value; the module argument is ignored.
     */
    override fun getType(module: Node) = value.getType()
}
