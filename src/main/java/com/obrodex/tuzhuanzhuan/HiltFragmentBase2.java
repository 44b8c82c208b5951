/*
 * Base fragment that attaches a Hilt-generated component: on attach it wraps the host context,
 * then uses the lazily built component to inject into the fragment as an RCCreateSignFragment. The
 * wrapped context is what getContext returns and what the layout inflater is built from. The
 * view-model factory comes from AppComponent when it offers one, else from the superclass.
 * contextWrapper doubles as the once-only injection flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase2<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns null before onAttach has run, since the wrapper is only set in injectIfNeeded.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentViewModelFactory = AppComponent.getFragmentViewModelFactory(this);
        return fragmentViewModelFactory != null ? fragmentViewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater instance = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(instance, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // A non-null wrapper means injection already ran, so repeated attaches inject only once;
        // the cast throws ClassCastException for any subclass other than RCCreateSignFragment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((SignFragmentBinder) generatedComponent()).bindSignFragment((RCCreateSignFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach whose activity differs from the one behind the saved wrapper fails the
        // state check instead of keeping objects injected for the first one.
        if (contextWrapper != null && ComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
