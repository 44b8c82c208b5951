/*
 * Injects BaseReceiveActivity's dependencies as it is created, on top of
 * ContainerActivityBaseActivity. generatedComponent creates the ActivityComponentManager once per
 * instance using double-checked locking. onCreate passes the activity to
 * BaseReceiveActivity_GeneratedInjector.inject and only then calls super.onCreate. The ViewModel
 * factory comes from AppComponent when it supplies one.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.receive;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.BaseReceiveActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_BaseReceiveActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Fast path: once the manager is set, it is read without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // If AppComponent returns null, the superclass default factory is used.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * A subclass that overrides onCreate must call this method, or injection never happens.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((BaseReceiveActivity_GeneratedInjector) generatedComponent()).inject(((BaseReceiveActivity) this));
    // Runs after inject, so code reached from the superclass onCreate already sees the injected
    // members.
    super.onCreate(bundle);
  }
}
