/*
 * A ValueLookup that ignores the requested class and always returns the single Constant it was
 * built with.
 */
package com.obrodex.tuzhuanzhuan;

public class ConstantProvider implements ValueLookup {
    public Constant value;

    public ConstantProvider(Constant value) {
        this.value = value;
    }

    @Override // com.obrodex.tuzhuanzhuan.ValueLookup
    public Constant forClass(Class<?> cls) {
        return this.value;
    }
}
