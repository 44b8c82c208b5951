/*
 * Builds a ViewModule from a record repository provider and an OCR service provider, through the
 * ViewModelInitializer create method.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.ViewModule;

public final class ViewModuleFactory implements ViewModelInitializer {

    public final Provider<RecordRepository> recordRepository;
    public final Provider<OcrService> ocrService;

    public ViewModuleFactory(Provider<RecordRepository> RepositoryProvider,
                             Provider<OcrService> OcrProvider) {
        recordRepository = RepositoryProvider;
        ocrService = OcrProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are queried on every call, and the saved state handle is not used.
        return new ViewModule(recordRepository.get(), ocrService.get());
    }
}
