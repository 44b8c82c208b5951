package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneViewModel;

/**
 * Builds a CropOneViewModel for each create call, taking a fresh value from both providers; the
 * SavedStateHandle is not used.
 */
public final class CropOneViewModelFactory implements ViewModelInitializer {
    public final Provider2<RecordRepository> repoProvider;
    public final Provider2<OcrService> dataSourceProvider;

    public CropOneViewModelFactory(Provider2<RecordRepository> repoProvider, Provider2<OcrService> dataSourceProvider) {
        this.repoProvider = repoProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new CropOneViewModel(this.repoProvider.get(), this.dataSourceProvider.get());
    }
}
