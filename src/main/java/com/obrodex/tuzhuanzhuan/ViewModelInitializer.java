package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** What each view-model factory is: it builds its view model from its providers (AppComponent calls it). */
public interface ViewModelInitializer {
    ViewModel create(SavedStateHandle handle);
}
