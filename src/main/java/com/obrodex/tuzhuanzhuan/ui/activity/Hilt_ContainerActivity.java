/*
 * Base activity that lazily creates one component manager per instance and asks its component to
 * inject the ContainerActivity during onCreate. The component is built at most once through
 * double-checked locking on a volatile field. The default ViewModel factory comes from
 * AppComponent when one is supplied and otherwise from the superclass.
 */
package com.obrodex.tuzhuanzhuan.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obrodex.frame.base.BetterBaseActivity;
import com.obrodex.tuzhuanzhuan.ActivityInjector;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_ContainerActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory activityFactory =
                AppComponent.getActivityViewModelFactory(this);
        // Falls back to the superclass factory when AppComponent returns null.
        return activityFactory != null ? activityFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ActivityInjector) generatedComponent()).injectActivity((ContainerActivity) this );
        // Injection runs before super.onCreate, so whatever it sets up is already in place when
        // the base class's onCreate runs; the cast requires this to be a ContainerActivity.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager( this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
