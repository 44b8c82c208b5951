/*
 * Maps classes to provider factories, and offers a shared factory that wraps any given object in a
 * provider. That provider hands back the same instance each time and does nothing on release.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {
	public final Map<Class<?>, Provider3.ProviderFactory<?>> factories = new HashMap();

	public static final Provider3.ProviderFactory<?> objectFactory = new Provider3.ProviderFactory<Object>() {
		@Override
		public Class<Object> getType() {
			// This factory reports no type, so callers must not ask it for one.
			throw new UnsupportedOperationException("Not implemented");
		}

		@Override
		public Provider3<Object> create(Object instance) {
			return new InstanceProvider(instance);
		}
	};

	public static final class InstanceProvider implements Provider3<Object> {
		public final Object instance;

		public InstanceProvider(Object instance) {
			this.instance = instance;
		}

		@Override
		public Object get() {
			return this.instance;
		}

		@Override
		public void release() {
		}
	}
}
