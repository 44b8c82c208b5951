/*
 * Sets the owner's built-ins module once when invoked. A second call on an owner that already has
 * a module throws an AssertionError naming both the old and the new module.
 */
package com.obrodex.tuzhuanzhuan;

public class BuiltInsModuleSetter implements Function0 {

	public final BaseBinding owner;
	public final BuiltInsModule module;

	public BuiltInsModuleSetter(BaseBinding owner, BuiltInsModule module) {
		this.owner = owner;
		this.module = module;
	}

	@Override
	public Object invoke() {
		if (this.owner.builtInsModule != null) {
			throw new AssertionError(ConcatUtils.newBuilderWith("Built-ins module is already set: ").append(this.owner.builtInsModule).append(" (attempting to reset to ").append(this.module).append(")").toString());
		} else {
			this.owner.builtInsModule = this.module;
			return null;
		}
	}
}
