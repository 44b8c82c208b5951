/*
 * Supplies RCMultipleImageOcrActivity with its dependencies, on top of
 * ContainerActivityBaseActivity. generatedComponent builds the ActivityComponentManager on first
 * use and asks it for a component. onCreate casts that component to
 * RCMultipleImageOcrActivity_GeneratedInjector and injects the activity before super.onCreate
 * runs. getDefaultViewModelProviderFactory uses the AppComponent factory when one is given.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.RCMultipleImageOcrActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity;

public abstract class Hilt_RCMultipleImageOcrActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The outer check lets later calls skip synchronization once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Repeated inside the lock because another thread may have created the manager while this
        // one waited.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.createComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null result from AppComponent falls back to the superclass default factory.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Overrides of onCreate must call super, or the activity is never injected. The cast throws
   * ClassCastException if this is not an RCMultipleImageOcrActivity.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((RCMultipleImageOcrActivity_GeneratedInjector) generatedComponent()).inject(((RCMultipleImageOcrActivity) this));
    super.onCreate(bundle);
  }
}
