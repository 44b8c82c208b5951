/*
 * Base fragment that injects itself through a lazily created component. On attach it builds a
 * LayoutInflaterContextWrapper once and then runs the injection. getContext returns that wrapper,
 * and layout inflaters are also built on a wrapper. The Activity overload checks that a repeated
 * attach uses the same activity.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment2<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * ComponentManager; componentLock guards the creation.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null until initContext has run on attach.
        return this.baseContext;
    }

    @Override  // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A factory from AppComponent takes precedence; null falls back to the default.
        ViewModelProvider.Factory customFactory = AppComponent.getFragmentViewModelFactory(this);
        if(customFactory != null) {
            return customFactory;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(originInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if(this.baseContext == null) {
            Context superContext = super.getContext();
            // The wrapper is stored before the injection, and the null check makes repeated
            // attaches skip both steps. The injection casts this to SpecsFragment, so a subclass
            // of any other type fails here with ClassCastException.
            this.baseContext = new LayoutInflaterContextWrapper(superContext, this);
            ((SpecsFragmentInjector) this.generatedComponent()).injectSpecsFragment((SpecsFragment) this);
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Passes when no context is stored yet or when the stored one unwraps to the same
        // activity; otherwise it throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
    }
}
