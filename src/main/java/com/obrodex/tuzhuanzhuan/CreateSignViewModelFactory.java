package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment;

public final class CreateSignViewModelFactory implements AssistedViewModelFactory {
   public final Provider2<RecordRepository> provider;

   public CreateSignViewModelFactory(Provider2<RecordRepository> provider) {
      this.provider = provider;
   }

   @Override
   public ViewModel create(SavedStateHandle handle) {
      // Asks the provider for a repository on each create. The saved-state handle is not used.
      return new RCCreateSignFragment.CreateSignViewModel(this.provider.get());
   }
}
