package com.obrodex.tuzhuanzhuan;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser;
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierViewModel;

public final class CashierViewModelFactory implements ViewModelCreator {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<UserApi> userApiProvider;
    public final DependencyProvider<RCLiveUser> userProvider;

    public CashierViewModelFactory(DependencyProvider<Context> contextProvider, DependencyProvider<UserApi> userApiProvider, DependencyProvider<RCLiveUser> userProvider) {
        this.contextProvider = contextProvider;
        this.userApiProvider = userApiProvider;
        this.userProvider = userProvider;
    }
    /**
     * Every create call reads all three providers at that moment. The SavedStateHandle is not
     * passed to CashierViewModel.
     */
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new CashierViewModel(this.contextProvider.get(), this.userApiProvider.get(), this.userProvider.get());
    }
}
