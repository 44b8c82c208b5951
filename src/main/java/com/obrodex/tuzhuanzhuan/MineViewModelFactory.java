/*
 * Builds a MineViewModel from a fresh provider lookup of UserApi on each create call; the
 * SavedStateHandle argument is not passed on.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.viewmodel.MineViewModel;

public final class MineViewModelFactory implements ViewModelInitializer {
    public final Provider<UserApi> provider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new MineViewModel(this.provider.get());
    }

    public MineViewModelFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }
}
