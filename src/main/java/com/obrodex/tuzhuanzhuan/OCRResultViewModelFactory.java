package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultViewModel;

/**
 * Builds an OCRResultViewModel for each create call, taking a fresh value from both providers; the
 * SavedStateHandle is not used.
 */
public final class OCRResultViewModelFactory implements ViewModelInitializer {
    public final Provider2<RecordRepository> repoProvider;
    public final Provider2<OcrService> dataSourceProvider;

    public OCRResultViewModelFactory(Provider2<RecordRepository> repoProvider, Provider2<OcrService> dataSourceProvider) {
        this.repoProvider = repoProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new OCRResultViewModel(this.repoProvider.get(), this.dataSourceProvider.get());
    }
}
