/*
 * Abstract dialog-style activity base that hands itself to its component through attachDialog
 * before the base class's onCreate runs. The component manager is created lazily, once per
 * instance, using double-checked locking on a volatile field guarded by componentLock. ViewModel
 * creation uses the app-level activity factory when AppComponent provides one and otherwise the
 * inherited default.
 */
package com.obrodex.tuzhuanzhuan.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obrodex.frame.base.BetterBaseActivity;
import com.obrodex.tuzhuanzhuan.ActivityComponentManager;
import com.obrodex.tuzhuanzhuan.AppComponent;
import com.obrodex.tuzhuanzhuan.DialogAttachListener;
import com.obrodex.tuzhuanzhuan.GeneratedComponentManager;

public abstract class Hilt_ContainerDialogActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager published under the lock is seen fully built by the unlocked
     * read.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory activityFactory =
                AppComponent.getActivityViewModelFactory(this);
        // A null factory from AppComponent means the inherited default is used.
        return activityFactory != null ? activityFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((DialogAttachListener) generatedComponent()).attachDialog((ContainerDialogActivity) this );
        // The attachDialog call comes first, so the base onCreate runs after attachment; the cast
        // means only a ContainerDialogActivity may extend this class.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The recheck under the lock keeps a single manager even when several threads
                // raced past the first null check.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager( this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
