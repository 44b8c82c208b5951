/*
 * Shows and hides one reusable LoadingDialog for an Activity. showDialog creates the dialog on
 * first use, sets its message and size, can restart a DismissTimer thread, and can make the dialog
 * cancellable with a callback. dismissDialog stops the timer and drops the dialog, so the next
 * show builds a new one.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Window;

import app.ui.dialog.LoadingDialog;

import com.hd.trans.ui.base.TransInit;

public class DialogManager {
    public LoadingDialog dialog;

    public Activity activity;

    public DismissTimer timer;

    public DialogManager(Activity ao) {
        this.activity = ao;
        this.timer = new DismissTimer();
    }

    /**
     * 显示加载对话框。
     *
     * @param onCancel null 为不允许关闭，否则触发关闭时回调 [onCancel]。
     */
    public LoadingDialog showDialog(String message, DialogBase work, Callback onCancel) {
        if (this.dialog == null) {
            // Falls back to the application context when no Activity was given.
            this.dialog = new LoadingDialog(this.activity == null ? TransInit.getTransApplicationContext() : this.activity);
        }
        this.dialog.messageView.setText(message);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        Window window = this.dialog.getWindow();
        // The window is a square a quarter of the screen width: on a 1080-pixel-wide display it is
        // 270 by 270.
        window.setLayout((int) (width * 0.25), (int) (width * 0.25));

        // 重新启动后台计时线程。
        if (work != null) {
            // Only whether work is null matters here. The timer is stopped first, then given a
            // 5000 ms delay and a new thread running its task.
            timer.cancel();
            timer.running = true;
            timer.delayMillis = 5000;
            timer.thread = new Thread(timer.task);
            timer.thread.start();
        }

        if (onCancel != null) {
            // 加载对话框是可取消的。
            this.dialog.setCancelable(true);
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Dismissal runs before the callback, so the dialog field is already null when
                    // onCancel executes.
                    dismissDialog();
                    onCancel.execute();
                }
            });
        }

        this.dialog.show();
        return this.dialog;
    }

    public void dismissDialog() {
        timer.cancel();

        if (this.dialog != null) {
            this.dialog.dismiss();
            // Clearing the field makes showDialog create a fresh LoadingDialog next time.
            this.dialog = null;
        }
    }
}
