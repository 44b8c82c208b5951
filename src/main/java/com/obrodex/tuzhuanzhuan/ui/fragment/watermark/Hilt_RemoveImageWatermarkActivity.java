/*
 * Injects RemoveImageWatermarkActivity's dependencies, extending BaseActivity rather than the
 * container base class. generatedComponent creates an ActivityComponentManager once, by
 * double-checked locking on componentManagerLock, and asks it for a component. onCreate casts that
 * component to RemoveImageWatermarkActivity_GeneratedInjector and injects the activity before
 * BaseActivity's onCreate runs. A non-null factory from AppComponent replaces the inherited
 * ViewModel factory.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.watermark;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.data.BaseActivity;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;
import com.obrodex.tuzhuanzhuan.RemoveImageWatermarkActivity_GeneratedInjector;

public abstract class Hilt_RemoveImageWatermarkActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager stored by one thread is fully visible to threads that read it
   * without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The repeated check inside the lock stops two threads from each creating a manager.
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
    // A null result from AppComponent means the superclass default factory is used.
    ViewModelProvider.Factory defualtFactory = AppComponent.getActivityViewModelFactory(this);
    return defualtFactory != null ? defualtFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Subclasses must call super in their onCreate; the cast throws ClassCastException if this is
   * not a RemoveImageWatermarkActivity.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((RemoveImageWatermarkActivity_GeneratedInjector) generatedComponent()).inject(((RemoveImageWatermarkActivity) this));
    super.onCreate(bundle);
  }
}
