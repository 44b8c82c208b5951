/*
 * A callback with no arguments or result, which DialogManager runs when the loading dialog is
 * cancelled.
 */
package app.ui.helper;

public interface Callback {
    /**
     * 执行回调
     */
    void execute();
}
