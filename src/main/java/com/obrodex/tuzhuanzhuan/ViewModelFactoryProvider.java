/*
 * Source of a set of ViewModelProvider.Factory instances.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

public interface ViewModelFactoryProvider {
    Set<ViewModelProvider.Factory> getFactories();
}
