/*
 * Creates a LoginViewModel from three injected providers, calling get on each provider at every
 * create call. The SavedStateHandle argument is not passed on.
 */
package com.obrodex.tuzhuanzhuan;

import javax.inject.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser;
import com.obrodex.tuzhuanzhuan.ui.viewmodel.LoginViewModel;

public final class LoginViewModelFactory implements ViewModelInitializer {
    public final Provider<Context> contextProvider;
    /**
     * Despite the field name, this provider supplies the UserApi passed as the view model's second
     * argument.
     */
    public final Provider<UserApi> clockProvider;
    public final Provider<RCLiveUser> userProvider;
    public LoginViewModelFactory(Provider<Context> contextProvider, Provider<UserApi> clockProvider, Provider<RCLiveUser> userProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.userProvider = userProvider;
    }
    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new LoginViewModel(this.contextProvider.get(), this.clockProvider.get(), this.userProvider.get());
    }
}
