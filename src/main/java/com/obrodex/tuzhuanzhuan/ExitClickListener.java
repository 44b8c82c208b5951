/*
 * Handles clicks on the privacy agreement dialog's exit control, with the dialog's openedAt field
 * as the shared timestamp. A click more than 2000 ms after openedAt shows a toast, restamps
 * openedAt and reports the click to SensorsData; a later click within 2000 ms clears the
 * agreement, finishes the activity if one is attached, and ends the process.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitClickListener implements View.OnClickListener {
    public final PrivacyAgreementDialog host;

    public ExitClickListener(PrivacyAgreementDialog privacyAgreementDialog) {
        this.host = privacyAgreementDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyAgreementDialog privacyAgreementDialog = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyAgreementDialog, "this$0");
        // A second click within two seconds exits the app
        if (System.currentTimeMillis() - privacyAgreementDialog.openedAt > 2000) {
            Toast.makeText(privacyAgreementDialog.getActivity(), "\u8fde\u7eed\u70b9\u51fb\u4e24\u6b21\u9000\u51fa\u5e94\u7528", Toast.LENGTH_SHORT).show();
            // Restamping opens the window: clicks at 10000 and 11500 ms exit, while clicks at
            // 10000 and 12500 ms each show the toast.
            privacyAgreementDialog.openedAt = System.currentTimeMillis();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        privacyAgreementDialog.clearAgreement();
        Activity activity = privacyAgreementDialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
