/*
 * Wires dependencies into MultipleConvertOcrActivity as it starts, extending
 * ContainerActivityBaseActivity. A lazily created ActivityComponentManager, guarded by
 * componentManagerLock, yields the component. onCreate casts that component to
 * MultipleConvertOcrActivity_GeneratedInjector to inject the activity before super.onCreate.
 * getDefaultViewModelProviderFactory prefers the factory from AppComponent over the inherited one.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.MultipleConvertOcrActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity;

public abstract class Hilt_MultipleConvertOcrActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // A null manager means it has not been created yet, so creation enters the synchronized block.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check stops a thread that waited on the lock from replacing a manager another
        // thread just stored.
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
   * The cast to MultipleConvertOcrActivity fails with ClassCastException for any other subclass.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((MultipleConvertOcrActivity_GeneratedInjector) generatedComponent()).inject(((MultipleConvertOcrActivity) this));
    // Injection comes first so that superclass setup can already use the injected members.
    super.onCreate(bundle);
  }
}
