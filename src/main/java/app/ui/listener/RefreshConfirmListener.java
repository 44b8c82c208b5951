/*
 * When the dialog is ready, ends the voice screen's pull-to-refresh after a 100 ms delay, marked
 * as unsuccessful and without setting no-more-data.
 */
package app.ui.listener;

import android.app.Dialog;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;

public class RefreshConfirmListener implements ConfirmDialog.OnDialogReadyListener {
    private final VoiceHomeActivity activity;

    public RefreshConfirmListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        activity.refreshLayout.finishRefresh(100, false, false);
    }
}
