/*
 * Base fragment that sets up Hilt injection on first attach. generatedComponent builds one
 * ComponentManager, using double-checked locking on componentLock. injectOnce wraps the host
 * context and then injects through that component. getContext and the layout inflater both rely on
 * the wrapped context, which exists only after onAttach has run.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewDataBinding>  extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper injectedContext;

    @Override
    public Context getContext() {
        // Returns null until injectOnce runs during onAttach.
        return injectedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
        // Falls back to the default factory when AppComponent supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only when it lands on the same activity that the wrapped
        // context already points to.
        Preconditions.checkState((ContextWrapper)injectedContext == null || ComponentManager.findActivity(injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unlocked first check see a fully built manager. The second
        // check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void injectOnce() {
        // This null check makes repeat attaches skip injection. super.getContext is used because
        // getContext here returns the wrapper itself.
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = new LayoutInflaterContextWrapper(context, this);
            ((FragmentInjector)generatedComponent()).inject((PictureProcessingResultPreviewFragment)this);
        }

    }
}
