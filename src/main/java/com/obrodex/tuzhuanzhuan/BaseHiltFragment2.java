/*
 * Attaches a data-binding fragment to a Hilt component and injects it once. On first attach,
 * injectIfNecessary wraps the host context in a LayoutInflaterContextWrapper, gets the component
 * from a lazily created ComponentManager, and passes the fragment to the component's inject
 * method. getContext returns that same wrapper, and the layout inflater is rebuilt over a wrapper
 * as well. A non-null wrapperContext is the shared flag that stops injection from running again.
 * The Activity overload of onAttach also checks that a repeat attach comes from the same activity.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountMaskFragment;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment2<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach. Once set, it marks injection as done, and nothing here clears
     * it.
     */
    public ContextWrapper wrapperContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the host context, so this is null until onAttach has
        // run.
        return wrapperContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the default factory when AppComponent supplies none.
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must come after super.onAttach, because injectIfNecessary reads the host context through
        // super.getContext().
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component. This will be of the type specified by
     * GeneratedComponentManager's parameter type.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates exactly one ComponentManager
        // even under concurrent calls.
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
        if (wrapperContext == null) {

            Context context = super.getContext();
            wrapperContext  = new LayoutInflaterContextWrapper(context, this);
            ImageCountMaskFragmentInjector entryPoint = (ImageCountMaskFragmentInjector) this.generatedComponent();
            entryPoint.inject((ImageCountMaskFragment) this);
        }
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = wrapperContext;
        // A second attach with a wrapper already present passes only when the wrapper's activity
        // is the one now attaching.
        Preconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        injectIfNecessary();
    }
}
