/*
 * ViewModelInitializer that ignores the SavedStateHandle and returns a new TestVm on each create
 * call.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.ui.viewmodel.TestVm;

public final class TestVmFactory implements ViewModelInitializer {
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new TestVm();
    }
}
