/*
 * Injects RCTicketCropActivity's dependencies during creation, extending
 * ContainerActivityBaseActivity. The first call to generatedComponent creates an
 * ActivityComponentManager under componentManagerLock, and every call delegates to it for the
 * component. onCreate casts the component to RCTicketCropActivity_GeneratedInjector, injects the
 * activity, and then calls super.onCreate. AppComponent may supply the default ViewModel factory.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;
import com.obrodex.tuzhuanzhuan.RCTicketCropActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity;

public abstract class Hilt_RCTicketCropActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Written once under the lock and volatile, so unlocked reads see either null or a complete
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so concurrent first calls end with one manager.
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
    // If AppComponent gives null, the superclass default factory is used instead.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((RCTicketCropActivity_GeneratedInjector) generatedComponent()).inject(((RCTicketCropActivity) this));
    // Called after inject, so anything the superclass onCreate triggers already sees the injected
    // members.
    super.onCreate(bundle);
  }
}
