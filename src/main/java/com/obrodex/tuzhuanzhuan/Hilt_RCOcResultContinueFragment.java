/*
 * Hilt-style base for a data-binding fragment that, on first attach, wraps the host context,
 * injects the fragment through its component and supplies a Hilt view-model factory. The component
 * manager is created lazily under componentLock, and getContext returns the wrapped context so
 * that views inflated by this fragment see it.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCOcResultContinueFragment;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RCOcResultContinueFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Set once in initContext and never reset; getContext still returns null while the fragment is
     * detached even though this field stays set.
     */
    public ContextWrapper baseContext;
    /** Cached ComponentManager for this fragment. */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check inside the lock ensure only one
        // ComponentManager is created when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    public final void initContext() {
        // The null check makes injection run only on the first attach; the cast requires the
        // generated component to implement the fragment's injector.
        if (baseContext == null) {
            baseContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((RCOcResultContinueFragmentInjector) generatedComponent()).inject((RCOcResultContinueFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedParentContext = baseContext;
        // A given instance of LayoutInflaterWrapper can only ever be used with a single
        // Context instance.
        Preconditions.checkState(
                wrappedParentContext == null || ComponentManager.findActivity(wrappedParentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        // Falls back to the default factory when no Hilt factory is available for this fragment.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

}
