/*
 * Application class that sets up app-wide state when the process starts. onCreate stores the
 * static instance, registers activity lifecycle callbacks, installs the crash handler and builds
 * TransInit with a theme colour. The callbacks push every created activity onto ActivityStack's
 * static stack and remove it when destroyed. Once the stack is left empty, they reset the NLS
 * client held by TransInit. getResources forces a default configuration on each call.
 */
package com.hd.trans.ui.base;

import app.activity.ActivityStack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.hd.trans.framework.tools.CrashHandler;

import java.util.Stack;

public class APP extends Application {
    /**
     * Null until onCreate runs. getAppContext falls back to TransInit's context in that case.
     */
    public static Application instance;

    public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance();
            // The static stack is created on first use, so the first activity creation can add to
            // it.
            if (ActivityStack.activityStack == null) {
                ActivityStack.activityStack = new Stack<>();
            }
            ActivityStack.activityStack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance();
            Stack<Activity> stack = ActivityStack.activityStack;
            // Removal happens only when there is a stack with entries and a real activity to
            // remove.
            if (stack != null && !stack.isEmpty() && activity != null) {
                ActivityStack.activityStack.remove(activity);
            }
            ActivityStack.getInstance();
            stack = ActivityStack.activityStack;
            // The stack is read again after the removal. If it is now empty or absent, the last
            // tracked activity has gone and TransInit's NLS client is reset.
            if (stack == null || stack.isEmpty()) {
                TransInit.resetNlsClient();
            }
        }
    };


    public static Context getAppContext() {
        if (instance == null){
            return TransInit.getTransApplicationContext();
        }
        return instance;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=new Configuration();
        // setToDefaults sets fontScale back to 1 among other fields, so the system font size
        // setting does not change text size within the app.
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Registered before TransInit is built, so every activity created afterwards is tracked.
        this.registerActivityLifecycleCallbacks(activityCallbacks);

        CrashHandler.getInstance().init(this);

        TransInit.Builder(this)
                .setThemeColor("#725e82")
                .build();
    }

    @Override
    public void onTerminate() {
        this.unregisterActivityLifecycleCallbacks(activityCallbacks);

        super.onTerminate();
    }
}
