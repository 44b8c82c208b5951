package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchViewModel;

public final class SearchViewModelFactory implements ViewModelCreator {
    public final DependencyProvider<RecordRepository> provider;

    public SearchViewModelFactory(DependencyProvider<RecordRepository> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call builds a new view model and fetches from the provider again. The saved state
        // handle is not used.
        return new RCSearchViewModel(this.provider.get());
    }
}
