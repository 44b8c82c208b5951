package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultViewModel;

/**
 * Builds OCRResultViewModel instances from a saved-state handle, taking its repository and OCR
 * service from injected providers.
 */
public final class OCRResultViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> repoProvider;
    public final Provider<OcrService> dataSourceProvider;

    public OCRResultViewModelFactory(Provider<RecordRepository> repoProvider, Provider<OcrService> dataSourceProvider) {
        this.repoProvider = repoProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are read on each create call; the saved-state handle is ignored, so no
        // state is restored from it.
        return new OCRResultViewModel(this.repoProvider.get(), this.dataSourceProvider.get());
    }
}
