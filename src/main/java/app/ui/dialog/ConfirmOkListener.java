/*
 * Handles the confirm click of a ConfirmDialog. It runs the confirm callback from the dialog's
 * config if one is set, then cancels the inner dialog and reports the click to Sensors Analytics.
 */
package app.ui.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  确认回调
 */
public class ConfirmOkListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmOkListener(final ConfirmDialog ao) {
        this.dialog = ao;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        ConfirmDialog.OnDialogReadyListener callback = this.dialog.config.confirmCallback;
        if (callback != null) {
            // 确认事件回调
            callback.onDialogReady(this.dialog.getDialog());
        }
        // Unlike the cancel listener, this closes the dialog returned by getDialog through
        // cancel() rather than calling dismiss on the ConfirmDialog.
        this.dialog.getDialog().cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
