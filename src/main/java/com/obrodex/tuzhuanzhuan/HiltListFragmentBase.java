/*
 * Gives a data-binding list fragment injection on its first attach. It wraps the parent context
 * and passes the fragment to ListFragmentInjector.inject on the lazily built component. Both
 * onAttach overloads funnel into injectIfNecessary, which uses baseContext as its once-only guard.
 * The component manager is created under double-checked locking.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCIDListFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltListFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * The FragmentComponentManager, created lazily.
     * */
    public volatile ComponentManager componentManager;
    /**
     * The lock guarding the creation of the component manager.
     * */
    public final Object componentManagerLock = new Object();
    /** This is Context wrapper on fragment, created on first attach.
     * */
    public ContextWrapper baseContext;

    @Override
    public Context getContext() {
        // Null while detached; after attach it is the wrapper built in injectIfNecessary, not the
        // raw parent context.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from AppComponent takes priority; the superclass default is used only when
        // it returns null.
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must come first so the parent context exists for the wrapper.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapping this fragment rather than the plain inflater
        // context.
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a second attach targets a different activity from the one found through the
        // existing wrapper.
        Preconditions.checkState(baseContext == null
                        || ComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // Must have synchronization.
        if (componentManager == null) {
            // Only callers that saw null take the lock; the inner recheck keeps a single manager.
            synchronized (componentManagerLock) {
                // Check again for the rare possibility that component manager was initialized in a race.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // The casts require the instance to be an RCIDListFragment and the component to be a
        // ListFragmentInjector.
        if (baseContext == null) {
            Context parentContext = super.getContext();
            // Set before inject runs, so any later onAttach skips injection.
            baseContext = new LayoutInflaterContextWrapper(parentContext, this);
            ((ListFragmentInjector) generatedComponent())
                    .inject((RCIDListFragment) this);
        }
    }
}
