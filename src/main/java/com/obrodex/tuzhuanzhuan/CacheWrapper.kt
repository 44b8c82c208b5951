package com.obrodex.tuzhuanzhuan

/** A [BaseCache] that delegates to an other [BaseCache]. */
class CacheWrapper(
    secondary: TypeFilter, override val enabled: Boolean, delegate: TypeFilter,
) : BaseCache(delegate) {

    /**
     * Returns the entry associated with [key] or `null` if there isn't one.
     */
    override fun get(key: RequestType): CacheEntry? {
        // Returns null when the delegate has no entry. An owner value that is not a
        // FunctionDescriptor1 is passed to convert as null instead of throwing.
        return delegate.get(key)?.let { entry: CacheEntry ->
            entry.convert(key.owner().value() as? FunctionDescriptor1)
        }
    }
}
