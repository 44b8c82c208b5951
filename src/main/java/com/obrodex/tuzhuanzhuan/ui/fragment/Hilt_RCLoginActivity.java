/*
 * Injects RCLoginActivity's dependencies, built directly on AppCompatActivity. generatedComponent
 * creates the ActivityComponentManager at most once per instance and returns the component it
 * creates. onCreate relies on that component implementing RCLoginActivity_GeneratedInjector, and
 * injects the activity before super.onCreate. A ViewModel factory from AppComponent replaces the
 * default one when it is not null.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.RCLoginActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_RCLoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent reads a safely published
   * reference.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * The lock is final, so every thread synchronizes on the same object.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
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
    // A null factory from AppComponent means the superclass default is used.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * The ordering matters: injection must happen before the superclass onCreate, and subclasses
   * must call super here.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((RCLoginActivity_GeneratedInjector) generatedComponent()).inject(((RCLoginActivity) this));
    super.onCreate(bundle);
  }
}
