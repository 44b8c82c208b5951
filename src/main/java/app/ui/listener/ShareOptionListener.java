/*
 * Handles a choice in the share dialog for one voice record. It creates the activity's share
 * manager on first use. For options 0, 1 and 2 it checks that option's usage limit, formats the
 * record's original and translated text, shares it under a timestamp name and refreshes limit
 * usage. The dialog is dismissed afterwards for every position, including ones the switch does not
 * handle.
 */
package app.ui.listener;

import android.app.Application;
import android.app.Dialog;

import app.share.ShareManager;

import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.base.TransInit;

import java.util.Objects;

public class ShareOptionListener implements ShareDialog.OnShareItemListener {
    private final VoiceHomeActivity activity;
    /**
     * Adapter index of the record whose text is shared.
     */
    private final int               position;

    public ShareOptionListener(VoiceHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onShareItemSelected(Dialog dialog, ShareResultAdapter shareResultAdapter, int pos) {
        //判空
        if (activity.resultHelper == null) {
            // The share manager is stored on the activity, so later shares reuse it instead of
            // building a new one.
            activity.resultHelper = new ShareManager((Application) TransInit.getTransApplicationContext(), Objects.requireNonNull(activity));
        }

        // Each option checks its own limit key; when the check fails nothing is shared and usage
        // is not refreshed.
        switch (pos) {
            case 0:
                // doc 次数限制
                if (activity.checkLimit(1017)) {
                    // Option 0 names the output with a .doc suffix, option 2 with .pdf and option
                    // 1 uses the bare timestamp; the last argument also differs per option.
                    activity.resultHelper.share(activity.formatResult(activity.recordAdapter.getItem(position).getContentOrig(), activity.recordAdapter.getItem(position).getContentTranslate()),
                            activity.generateTimeStamp() + ".doc", 2);
                    activity.flushLimitUsage();
                }
                break;
            case 1:
                if (activity.checkLimit(1018)) {
                    activity.resultHelper.share(activity.formatResult(activity.recordAdapter.getItem(position).getContentOrig(), activity.recordAdapter.getItem(position).getContentTranslate()),
                            activity.generateTimeStamp(), 7);
                    activity.flushLimitUsage();
                }
                break;
            case 2:
                // pdf 次数限制
                if (activity.checkLimit(1019)) {
                    activity.resultHelper.share(activity.formatResult(activity.recordAdapter.getItem(position).getContentOrig(), activity.recordAdapter.getItem(position).getContentTranslate()),
                            activity.generateTimeStamp() + ".pdf", 6);
                    activity.flushLimitUsage();
                }
                break;
        }

        dialog.dismiss();
    }
}
