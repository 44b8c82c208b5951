/*
 * Builds CropOneViewModel instances from a saved-state handle, taking its repository and OCR
 * service from injected providers.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneViewModel;

public final class CropOneViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> repoProvider;
    public final Provider<OcrService> dataSourceProvider;

    public CropOneViewModelFactory(Provider<RecordRepository> repoProvider, Provider<OcrService> dataSourceProvider) {
        this.repoProvider = repoProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The providers are read on each create call, and the saved-state handle is not passed to
        // the view model.
        return new CropOneViewModel(this.repoProvider.get(), this.dataSourceProvider.get());
    }
}
