/*
 * Forwards a popup action to the adapter's item-click listener, then closes the popup and reports
 * the click to analytics.
 */
package app.home.click;

import android.view.View;

import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoiceItemActionClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View itemView;

    public VoiceItemActionClickListener(RecordVoiceAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The view is the row this listener was built for, but the position comes from the
            // adapter's shared clickedPosition field.
            adapter.listener.onItemClick(itemView, adapter.clickedPosition);
        }
        adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
