/*
 * Base for crop fragments that supplies a Hilt component and a wrapped context. On attach the host
 * context is wrapped once in a LayoutInflaterContextWrapper, which getContext then returns, and
 * the fragment injects itself through a lazily built component; the layout inflater is wrapped the
 * same way.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCBaseCropFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropTranFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseCropFragment<T extends ViewDataBinding> extends RCBaseCropFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ComponentManager componentManager;
    public ContextWrapper baseContext;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns null while detached even though baseContext stays set after the first attach.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when AppComponent supplies none.
        ViewModelProvider.Factory res = AppComponent.getFragmentViewModelFactory(this);
        if (res != null) {
            return res;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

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
        // Lazily create the component manager with double-checked locking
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
     * Wraps the host context once and injects this fragment.
     */
    public final void initContext() {
        // Both onAttach overloads call this; the null check keeps the wrapping and injection to
        // one run.
        if (baseContext == null) {
            Context context = super.getContext();
            // The injection call below casts this to RCCropTranFragment, so any other subclass
            // fails there with ClassCastException.
            baseContext = new LayoutInflaterContextWrapper(context, this);
            ((CropFragmentListener) generatedComponent()).onCropFragment((RCCropTranFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, since the wrapper kept from the first
        // attach still points at the old one.
        Preconditions.checkState(baseContext == null || ComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
