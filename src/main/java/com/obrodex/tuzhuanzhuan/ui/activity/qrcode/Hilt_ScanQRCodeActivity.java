/*
 * Gives ScanQRCodeActivity its dependencies on top of AppCompatActivity. generatedComponent
 * creates one ActivityComponentManager per activity and asks it for a component. onCreate casts
 * that component to ScanQRCodeActivity_GeneratedInjector and injects the activity before the
 * superclass onCreate runs. The manager field and its lock are the only state these methods share.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.qrcode;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.ScanQRCodeActivity_GeneratedInjector;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_ScanQRCodeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread which skips the lock still sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads create only one manager.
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
   * The cast throws ClassCastException if the concrete class is not a ScanQRCodeActivity.
   */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    ((ScanQRCodeActivity_GeneratedInjector) generatedComponent()).inject(((ScanQRCodeActivity) this));
    super.onCreate(bundle);
  }
}
