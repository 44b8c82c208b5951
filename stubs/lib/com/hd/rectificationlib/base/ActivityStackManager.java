package com.hd.rectificationlib.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the activity stack of the maker's private library com.hd.rectificationlib (not to be had): the
 * library's pages push themselves here; it holds them weakly, newest last. Called members only.
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** adds the page on top, dropping pages that are gone or finishing */
    public synchronized void pushOneActivity(Activity activity) {
        stack.removeIf(it -> it.get() == null || it.get().isFinishing());
        stack.add(new WeakReference<>(activity));
    }
}
