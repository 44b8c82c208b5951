package com.obrodex.tuzhuanzhuan;

import android.app.Activity;

/** Gives an activity the app's one injection component (AppComponent, created by App). */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    public final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object createComponent() {
        return AppComponent.get(activity.getApplication());
    }

    @Override
    public Object generatedComponent() {
        return createComponent();
    }
}
