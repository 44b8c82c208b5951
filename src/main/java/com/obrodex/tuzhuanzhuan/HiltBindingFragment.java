/*
 * Hilt base fragment that wires dependency injection into a data-binding fragment. On the first
 * onAttach, it wraps the host context in a LayoutInflaterContextWrapper and injects the fragment
 * through the lazily created component. getContext and the layout inflater both go through that
 * wrapper. The default ViewModel factory comes from AppComponent when one is available.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.PdfSplitFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    /**
     * Runs only while baseContext is null, so repeated attach calls inject once; baseContext
     * doubles as the "already injected" flag.
     */
    public final void injectIfNeeded() {
        if (this.baseContext == null) {
            this.baseContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            ((PdfSplitFragment_GeneratedInjector) generatedComponent()).injectPdfSplitFragment((PdfSplitFragment) this);
        }
    }

    @Override

    public Context getContext() {
        // Returns null until onAttach has run injectIfNeeded.
        return this.baseContext;
    }

    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the framework's factory when AppComponent supplies none.
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new LayoutInflaterContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
   public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the locked re-check keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is allowed only if it uses the same activity that the existing wrapped
        // context resolves to; otherwise checkState throws.
        Preconditions.checkState(this.baseContext == null || ComponentManager.findActivity(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
