package app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * The module's live activities, oldest first; APP adds each one when it is created and removes it
 * when it is destroyed.
 */
public class ActivityStack {
    public static Stack<Activity> activityStack;

    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return INSTANCE;
    }
}
