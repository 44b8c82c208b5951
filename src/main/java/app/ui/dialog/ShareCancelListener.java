/*
 * Closes a ShareDialog when its cancel view is clicked. It cancels the dialog returned by
 * getDialog, then reports the click to Sensors Analytics autotracking; no callback is run first.
 */
package app.ui.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ShareDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  取消回调
 */
public class ShareCancelListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareCancelListener(final ShareDialog ao) {
        this.dialog = ao;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        this.dialog.getDialog().cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
