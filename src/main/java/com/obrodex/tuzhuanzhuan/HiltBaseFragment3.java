/*
 * Fragment base that wraps its host context and injects dependencies once, through a lazily built
 * ComponentManager. Both onAttach overloads call inject, and the wrapped context doubles as the
 * flag that injection already happened. It also supplies the view model factory from AppComponent
 * when one exists, and a layout inflater built on a wrapper around this fragment.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecTabFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment3<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns the wrapper set by inject, so this is null until the first attach.
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from AppComponent and falls back to the superclass default only when
        // it returns null.
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // A non-null baseContext means injection already ran, so the second onAttach overload does
        // nothing. The cast to SpecTabFragment requires the instance to be of that type.
        if (this.baseContext == null) {
            Context context = super.getContext();
            this.baseContext = new LayoutInflaterContextWrapper(context, this);
            ((FragmentInjector)this.generatedComponent()).injectSpecTabFragment((SpecTabFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.baseContext;
        // The first attach always passes because the wrapper is still null; a later attach must
        // find the same activity as the stored wrapper, or checkState throws.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
