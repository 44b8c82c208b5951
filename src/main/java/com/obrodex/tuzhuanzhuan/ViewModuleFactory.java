package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.ViewModule;

public final class ViewModuleFactory implements ViewModelCreator {

    public final Provider2<RecordRepository> recordRepository;
    public final Provider2<OcrService> ocrService;

    public ViewModuleFactory(Provider2<RecordRepository> RepositoryProvider,
                             Provider2<OcrService> OcrProvider) {
        recordRepository = RepositoryProvider;
        ocrService = OcrProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are resolved on every call, so each ViewModule gets what they return at
        // that moment. The SavedStateHandle is not used.
        return new ViewModule(recordRepository.get(), ocrService.get());
    }
}
