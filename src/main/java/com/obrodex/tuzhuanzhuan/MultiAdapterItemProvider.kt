package com.obrodex.tuzhuanzhuan

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * A [BaseItemProvider] for [ProviderItem] entries shown by a [ProviderAdapter].
 */
abstract class MultiAdapterItemProvider : BaseItemProvider<ProviderItem>() {

    /**
     * Returns the owning adapter as a [ProviderAdapter].
     *
     * @return The [ProviderAdapter] instance, or null if the adapter is of another type.
     */
    override fun getAdapter(): ProviderAdapter? {
        val adapter: BaseProviderMultiAdapter<ProviderItem>? = super.getAdapter()
        // Yields null both when no adapter is attached and when the adapter is of another type, so
        // callers must handle null.
        return adapter as? ProviderAdapter
    }
}
