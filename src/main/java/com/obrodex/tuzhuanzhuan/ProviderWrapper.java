/*
 * Holds a single Callback, given at construction, in a final field.
 */
package com.obrodex.tuzhuanzhuan;

public class ProviderWrapper {
	public final Callback callback;

	public ProviderWrapper(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
	}
}
