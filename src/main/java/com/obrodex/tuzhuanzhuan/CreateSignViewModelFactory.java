/*
 * Builds an RCCreateSignFragment.CreateSignViewModel on each create call, asking the Provider for
 * a RecordRepository each time. The SavedStateHandle passed in is not used.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment;

public final class CreateSignViewModelFactory implements ViewModelInitializer {
   public final Provider<RecordRepository> provider;

   public CreateSignViewModelFactory(Provider<RecordRepository> provider) {
      this.provider = provider;
   }

   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new RCCreateSignFragment.CreateSignViewModel(this.provider.get());
   }
}
