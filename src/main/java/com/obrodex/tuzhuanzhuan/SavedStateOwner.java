/*
 * LifecycleOwner that also exposes a SavedStateRegistry for saving and restoring state.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
