/*
 * A binding fragment that gets its dependencies from a lazily built ComponentManager. Injection
 * happens on attach, and the fragment's context becomes a LayoutInflaterContextWrapper that is
 * also used to build its layout inflater.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
		implements 
				GeneratedComponentManager<Object> {

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// A factory from AppComponent takes precedence; the superclass factory is used only when
		// that returns null.
		ViewModelProvider.Factory result = AppComponent.getFragmentViewModelFactory(this);
		if (result != null) return result;
		return super.getDefaultViewModelProviderFactory();
	}

	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();

	public ContextWrapper contextWrapper;

	/**
	 * Returns the wrapper built in inject, so the result is null before attach.
	 */
	@Override
	public Context getContext() {
		return contextWrapper;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field creates at most one manager even when
		// called from several threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void inject() {
		// The null wrapper acts as a run-once guard, so repeated attach calls inject only the
		// first time.
		if (contextWrapper == null) {
			contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
			((FragmentInjector) generatedComponent()).inject((HomeToolsFragmentMore) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A second attach is allowed only if it comes from the activity the existing wrapper
		// already resolves to.
		Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.");
		inject();
	}
}
