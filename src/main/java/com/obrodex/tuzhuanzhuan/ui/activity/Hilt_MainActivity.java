/*
 * Base class for MainActivity, built on ContainerActivityBaseActivity instead of
 * BetterBaseActivity. It reports the activity to its component through onMainActivityReady before
 * the superclass's onCreate runs. The component manager is built lazily at most once per instance
 * with double-checked locking, and the ViewModel factory prefers AppComponent's and otherwise
 * falls back to the inherited one.
 */
package com.obrodex.tuzhuanzhuan.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.MainActivityCallback;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check can safely see a manager published under the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory activityFactory =
                AppComponent.getActivityViewModelFactory(this);
        // The inherited factory is used only when AppComponent supplies none.
        return activityFactory != null ? activityFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ((MainActivityCallback) generatedComponent()).onMainActivityReady((MainActivity) this );
        // onMainActivityReady has already run when the superclass's onCreate starts; the cast
        // means only a MainActivity may extend this.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created only while holding componentLock and only if still null, giving one
                    // manager per activity.
                    componentManager = new ActivityComponentManager( this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
