/*
 * Base fragment that wires a Hilt component into a data-binding fragment. The first onAttach wraps
 * the host context in baseContext, which getContext then returns. It also injects through a lazily
 * built ComponentManager, and later attaches reuse both. Layout inflaters are wrapped the same
 * way. The view-model factory comes from AppComponent when it supplies one, else from the default.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper baseContext;
  
  /**
   * Being volatile and guarded by componentManagerLock, this is created once by double-checked
   * locking in generatedComponent.
   */
  public volatile ComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  @Override
  public Context getContext() {
    // Returns null until the first attach has run injectIfNeeded.
    return this.baseContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = AppComponent.getFragmentViewModelFactory(this);
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }
  
  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.baseContext;
    boolean bool1 = true;
    if (contextWrapper != null) {
      // A repeat attach must resolve to the same activity; a first attach, with baseContext still
      // null, always passes the check.
      if (ComponentManager.findActivity(contextWrapper) != paramActivity) {
        bool1 = false;
      } else {
        bool1 = true;
      } 
    } 
    Preconditions.checkState(bool1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
  
  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    // In androidx, Fragment.onAttach(Context) also calls onAttach(Activity) when a host activity
    // exists, so injectIfNeeded may run twice and its null check keeps injection to one pass.
    injectIfNeeded();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    return LayoutInflater.from(new LayoutInflaterContextWrapper(inflater, this));
  }
  
  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new ComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  public final void injectIfNeeded() {
    // baseContext doubles as the injected flag; it is set before the component is fetched and the
    // callback runs.
    if (this.baseContext == null) {
      Context context = super.getContext();
      this.baseContext = new LayoutInflaterContextWrapper(context, this);
      ((HomeFragmentCallback)generatedComponent()).onHomeReady((HomeFragmentNew)this);
    } 
  }
}
