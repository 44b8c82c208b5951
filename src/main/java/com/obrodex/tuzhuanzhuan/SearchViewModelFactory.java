/*
 * Creates the search ViewModel on demand, taking a RecordRepository from the injected Provider
 * each time; the SavedStateHandle is not passed on.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchViewModel;

public final class SearchViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> provider;

    public SearchViewModelFactory(Provider<RecordRepository> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // get is called on each creation, so the provider's scope decides whether ViewModels share
        // one repository.
        return new RCSearchViewModel(this.provider.get());
    }
}
