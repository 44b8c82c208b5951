/*
 * Base class for SplashActivity that has its component inject the activity at the start of
 * onCreate, before BetterBaseActivity's onCreate runs. The component manager is created lazily, at
 * most once per instance, through double-checked locking on a volatile field. The default
 * ViewModel factory comes from AppComponent when it provides one and otherwise from the
 * superclass.
 */
package com.obrodex.tuzhuanzhuan.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obrodex.frame.base.BetterBaseActivity;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.SplashActivityComponent;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the lock-free null check reads a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory activityFactory =
                AppComponent.getActivityViewModelFactory(this);
        // Uses the superclass factory when AppComponent returns null.
        return activityFactory != null ? activityFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ((SplashActivityComponent) generatedComponent()).injectSplashActivity((SplashActivity) this );
        // injectSplashActivity has already run before this call; the cast means only a
        // SplashActivity may extend this class.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Built inside the lock after a second null check, so concurrent first calls
                    // still share one manager.
                    componentManager = new ActivityComponentManager( this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
