/*
 * Contract exposing loaded, refreshing and ready flags plus an optional wrapped value.
 */
package com.obrodex.tuzhuanzhuan;

import org.jetbrains.annotations.Nullable;

public interface LoadStateful extends StateBase {
    boolean isLoaded();

    boolean isRefreshing();

    boolean isReady();

    @Nullable
    ValueWrapper<?> getStateValue();
}
