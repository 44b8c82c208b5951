/*
 * Creates the view model from two injected providers, calling get on each only when create runs;
 * the SavedStateHandle argument is not used.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.Ticket540ViewModel;

public final class Ticket540ViewModelFactory implements ViewModelInitializer {
    /**
     * The field names do not match the types: this provider yields a RecordRepository and the next
     * yields an OcrService, passed in that order as the view model's two arguments.
     */
    public final Provider<RecordRepository> translationServiceProvider;
    public final Provider<OcrService> validationConfigProvider;

    public Ticket540ViewModelFactory(Provider<RecordRepository> dependencyProvider, Provider<OcrService> dependencyProvider2) {
        this.translationServiceProvider = dependencyProvider;
        this.validationConfigProvider = dependencyProvider2;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new Ticket540ViewModel(this.translationServiceProvider.get(), this.validationConfigProvider.get());
    }
}
