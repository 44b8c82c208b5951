package com.obrodex.tuzhuanzhuan;

/**
 * Interface used to notify the support action mode being started/finished and allow interception
 * of the callback starting the support action mode.
 */
public interface ActionModeCallbacks {

    /**
     * Notification only. Supplying a custom mode is done through
     * onWindowStartingSupportActionMode.
     */
    void onSupportActionModeStarted(ActionModeBase mode);

    /**
     * Notification only. It returns nothing, so it cannot alter how the mode finished.
     */
    void onSupportActionModeFinished(ActionModeBase mode);

    /**
     * Called when a window can handle a support action mode being started and allows the listener
     * to provide a custom {@link ActionModeBase} implementation.
     *
     * @param callback callback for action mode events
     * @return a custom {@link ActionModeBase} implementation
     */
    ActionModeBase onWindowStartingSupportActionMode(ActionModeBase.Callback callback);
}
