/*
 * Wraps one Activity reference in a public mutable field set by the constructor.
 */
package app.ui.helper;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity ao) {
        activity = ao;
    }

}
