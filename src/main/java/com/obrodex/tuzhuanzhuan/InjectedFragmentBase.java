/*
 * Base for data-bound fragments that build a dependency component on demand and inject themselves
 * at attach time. inject wraps the host context once; getContext and the layout inflater then hand
 * out that wrapper. View models use AppComponent's fragment factory when it supplies one and the
 * default factory otherwise. Re-attaching to a different activity fails the state check.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountModelsFragment;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    // Context returned by getContext(); set once the fragment is attached.
    public ContextWrapper baseContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * instance created on another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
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
        // Detached fragments report null even when baseContext is still set from an earlier
        // attach.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the wrapper resolves to the same activity
        // that is being attached.
        boolean isTrue = (baseContext == null) || (ComponentManager.findActivity(baseContext) == activity);
        Preconditions.checkState(isTrue, "onAttach called multiple times with different Context" + "! Hilt Fragments should not be retained.");
        inject();
    }

    public final void inject() {
        // The null check makes injection happen only once, and the cast limits it to
        // ImageCountModelsFragment instances.
        if (baseContext == null) {
            baseContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).inject((ImageCountModelsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
