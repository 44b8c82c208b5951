/*
 * Prepares ShareActivity's dependencies as it is created, on top of ContainerActivityBaseActivity.
 * generatedComponent lazily creates one ActivityComponentManager per instance, guarded by
 * double-checked locking. Unlike an injector call, onCreate casts the component to
 * ShareActivityVisitor and calls visit with the activity, before super.onCreate. The ViewModel
 * factory comes from AppComponent when that is not null.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ShareActivityVisitor;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity;

public abstract class Hilt_ShareActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Once the manager is set, this check avoids taking the lock on each call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so a waiting thread does not create a second manager.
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
    // A null factory from AppComponent falls back to the superclass default.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * The cast throws ClassCastException if the component is not a ShareActivityVisitor or this is
   * not a ShareActivity.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((ShareActivityVisitor) generatedComponent()).visit((ShareActivity) this);
    // visit runs first, so superclass setup sees whatever it prepared.
    super.onCreate(bundle);
  }
}
