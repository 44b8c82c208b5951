/*
 * Provides a fragment base that replaces its context with a wrapper and builds its dependency
 * component lazily. It injects itself once, on the first attach. Both onAttach overloads lead to
 * initContext, and the null check on baseContext makes only the first call wrap the context and
 * inject. getContext returns that wrapper, so it yields null until the fragment has attached.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, and is then kept for the life of the fragment.
     */
    public ContextWrapper baseContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    @Override
    public Context getContext() {
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from AppComponent when it gives one, otherwise the framework default.
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates layouts through a wrapper around this fragment so that views see the wrapped
        // context.
        return LayoutInflater.from(new LayoutInflaterContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager published by one thread
        // visible to others, and the lock ensures only one manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.baseContext == null) {
            // super.getContext() is used to reach the host's own context, since the override above
            // returns this field. The injection step then casts this to SearchSpecFragment, so the
            // concrete subclass must be one.
            this.baseContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((SearchSpecInjector) generatedComponent()).inject((SearchSpecFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Allows a repeat attach only to the same activity; attaching to a different one fails
        // this check.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
