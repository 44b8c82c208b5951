/*
 * Base for a data-binding fragment that sets up dependency injection on attach. On the first
 * attach it wraps the host context and has a lazily built component inject the fragment.
 * getContext and layout inflation then go through that wrapper. The component manager is built
 * once under a lock. Injection runs only while the wrapper is still null, so repeated attach calls
 * inject once.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPuzzleFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    @Override
    public Context getContext() {
        // Returns null while detached. Between super.onAttach and injectIfNecessary it can also
        // return null, because the wrapper is not yet set.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from AppComponent when it gives one and falls back to the default when it
        // returns null.
        ViewModelProvider.Factory _factory = AppComponent.getFragmentViewModelFactory(this);
        if (_factory != null) {
            return _factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds the returned inflater from a wrapper around the parent inflater and this
        // fragment.
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the inner check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // The wrapper doubles as the injected flag. It is set before injection, so both onAttach
        // overloads running still inject only once.
        if (baseContext == null) {
            Context context = super.getContext();
            // The next line casts this to RCV550PuzzleFragment, so any other subclass fails there
            // with a ClassCastException.
            baseContext = new LayoutInflaterContextWrapper(context, this);
            ((PuzzleFragmentInjector) generatedComponent()).injectInto((RCV550PuzzleFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // The first attach passes because the wrapper is null. A later attach fails if the wrapper
        // came from a different activity.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
