package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/** Gives a fragment the app's one injection component (AppComponent, created by App). */
public class ComponentManager implements GeneratedComponentManager<Object> {
    public final Fragment fragment;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        return AppComponent.get(fragment.requireActivity().getApplication());
    }

    /** the activity a (wrapped) context stands for, or null */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static Activity unwrapContext(Context context) {
        return findActivity(context);
    }
}
