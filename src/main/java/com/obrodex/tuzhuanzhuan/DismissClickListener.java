package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final RenameDialog host;

    public DismissClickListener(RenameDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        // The keyboard is hidden before dismissal while the input view is still attached.
        AppUtils.hideKeyboardFromEditText(((FolderDialogBinding) host.dataBinding).etFolderName);
        host.dismiss();
        // The click is reported after the dialog is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
