/*
 * Builds a TranslationViewModel from a record repository and an OCR service. Each dependency is
 * fetched from its provider on every call to create, so each ViewModel gets whatever instance the
 * provider yields at that moment.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.TranslationViewModel;

public final class TranslationViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> recordRepositoryProvider;
    public final Provider<OcrService> ocrServiceProvider;
    public TranslationViewModelFactory(final Provider<RecordRepository> translator, final Provider<OcrService> validator) {
        this.recordRepositoryProvider = translator;
        this.ocrServiceProvider = validator;
    }
    
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The saved state handle is not passed on to the ViewModel.
        return new TranslationViewModel(this.recordRepositoryProvider.get(), this.ocrServiceProvider.get());
    }
}
