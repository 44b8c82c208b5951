/*
 * Creates a ShareViewModel from two providers, calling each provider's get once per create call.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.ShareViewModel;

public final class ShareViewModelFactory implements ViewModelInitializer {
    public final Provider<RecordRepository> predictionProvider;
    public final Provider<OcrService> validatorProvider;

    public ShareViewModelFactory(Provider<RecordRepository> predictionProvider,
                                 Provider<OcrService> ocrServiceProvider) {
        this.predictionProvider = predictionProvider;
        this.validatorProvider = ocrServiceProvider;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        // The values come from the providers at creation time, not when the factory is built.
        return new ShareViewModel(predictionProvider.get(), validatorProvider.get());
    }
}
