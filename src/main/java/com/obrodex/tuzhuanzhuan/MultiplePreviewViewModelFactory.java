/*
 * Builds a MultiplePreviewViewModel from a RecordRepository and an OcrService, each taken from its
 * Provider.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.MultiplePreviewViewModel;

public final class MultiplePreviewViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> previewProvider;
    public final Provider<OcrService> dayProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are queried on every create call, so each new view model gets whatever
        // instances the providers return at that moment.
        return new MultiplePreviewViewModel(this.previewProvider.get(), this.dayProvider.get());
    }

    public MultiplePreviewViewModelFactory(Provider<RecordRepository> previewProvider, Provider<OcrService> dayProvider) {
        this.previewProvider = previewProvider;
        this.dayProvider = dayProvider;
    }
}
