/*
 * Base for data-bound dialog fragments that take their dependencies from a lazily built component.
 * On attach, inject wraps the host context once and injects the fragment. getContext and the
 * layout inflater then hand out that wrapped context. View models use AppComponent's factory when
 * it supplies one. A second attach to a different activity fails the state check.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedDialogBase<T extends ViewDataBinding> extends AnimatedBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    // Context returned by getContext(); set once the fragment is attached.
    public ContextWrapper baseContext;

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public InjectedDialogBase(int layoutId) {
        super(layoutId);
    }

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


    /**
     * Returns null while detached; otherwise it returns the wrapper built in inject, not the raw
     * host context.
     */
    @Override
    public Context getContext() {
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
        // Wraps the inflater so that inflated views see this fragment's wrapped context as well.
        return LayoutInflater.from(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new fragment has no wrapper yet and passes; a re-attach passes only if the existing
        // wrapper still resolves to the same activity.
        boolean isTrue = (baseContext == null)
                || (ComponentManager.findActivity(baseContext) == activity);

        Preconditions.checkState(isTrue, "onAttach called multiple times with different Context"
                + "! Hilt Fragments should not be retained.");
        inject();
    }

    /**
     * Runs once per instance because baseContext is set before injecting, so later attaches skip
     * it. The cast means only PDFSettingsDialog instances can be injected here.
     */
    public final void inject() {
        if (baseContext == null) {
            baseContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((DialogComponent) generatedComponent()).inject((PDFSettingsDialog) this);
        }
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
}
