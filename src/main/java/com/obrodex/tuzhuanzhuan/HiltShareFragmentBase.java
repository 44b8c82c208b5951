/*
 * Lets a data-binding fragment get dependency injection. The first onAttach wraps the host context
 * and asks a lazily created component to inject the fragment. The wrapper then serves getContext
 * and inflation. The manager is built under a lock, and a null wrapper marks the fragment as not
 * yet injected, so attaching twice does not inject twice.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.ShareFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltShareFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    @Override
    public Context getContext() {
        // Null while detached, and also between super.onAttach and injectIfNecessary, since the
        // wrapper is not yet built at that point.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from AppComponent when present and falls back to the default when it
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
        // The inflater handed back wraps the parent inflater together with this fragment.
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the second null check inside
        // the lock stops a duplicate manager when two threads race.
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
        // Setting the wrapper before injecting means a second attach call skips injection
        // entirely.
        if (baseContext == null) {
            Context context = super.getContext();
            // Injection casts this to ShareFragment, so any other subclass throws
            // ClassCastException on the next line.
            baseContext = new LayoutInflaterContextWrapper(context, this);
            ((ShareFragmentInjector) generatedComponent()).injectInto((ShareFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // Passes on the first attach, when nothing is wrapped yet; fails when a later attach
        // brings a different activity.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
