/*
 * Handles the cancel click of a ConfirmDialog. It runs the cancel callback from the dialog's
 * config if one is set, then dismisses the dialog and reports the click to Sensors Analytics
 * autotracking.
 */
package app.ui.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  取消回调
 */
public class ConfirmCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmCancelListener(final ConfirmDialog ao) {
        this.dialog = ao;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        ConfirmDialog.OnDialogReadyListener callback = this.dialog.config.cancelCallback;
        if (callback != null) {
            // 取消事件回调
            callback.onDialogReady(this.dialog.getDialog());
        }
        // Dismissal comes after the callback, so the callback still receives the open dialog.
        // Dismissal happens whether or not a callback exists.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
