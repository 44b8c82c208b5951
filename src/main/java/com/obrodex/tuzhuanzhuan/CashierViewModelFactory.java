/*
 * Factory that builds a CashierViewModel from three injected providers. create reads each provider
 * at call time and ignores the SavedStateHandle.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser;
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierViewModel;

public final class CashierViewModelFactory implements ViewModelInitializer {
    public final Provider<Context> contextProvider;
    public final Provider<UserApi> userApiProvider;
    public final Provider<RCLiveUser> userProvider;

    public CashierViewModelFactory(Provider<Context> contextProvider, Provider<UserApi> userApiProvider, Provider<RCLiveUser> userProvider) {
        this.contextProvider = contextProvider;
        this.userApiProvider = userApiProvider;
        this.userProvider = userProvider;
    }
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Every call asks the providers again, so each ViewModel gets whatever context, user API
        // and user they supply at that moment.
        return new CashierViewModel(this.contextProvider.get(), this.userApiProvider.get(), this.userProvider.get());
    }
}
