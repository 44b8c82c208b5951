/*
 * Passes a pull-to-refresh on the voice records list to VoiceHomeActivity.showConfirmDialogFor,
 * along with the activity given at construction.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.annotation.NonNull;

import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pulling the voice records down asks whether to clear them all. */
public class RecordRefreshListener implements OnRefreshListener {
    private final VoiceHomeActivity activity;

    public RecordRefreshListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This method never finishes the refresh itself. The layout goes to the static helper
        // together with the activity.
        VoiceHomeActivity.showConfirmDialogFor(activity, refreshLayout);
    }
}
