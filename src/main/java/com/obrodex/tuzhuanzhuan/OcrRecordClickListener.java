/*
 * Click handler for one OCR record row that passes the record and its position to the listener
 * held by the view holder, then reports the click to the Sensors Data tracker.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class OcrRecordClickListener implements View.OnClickListener {
    public final RCOcrRecordBean recordBean;
    public final RecordViewHolder recordViewHolder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set on the holder after construction is still
        // used; when it is null only the tracking call runs.
        OcrRecordListener listener = this.recordViewHolder.getClickListener();
        if (listener != null) {
            listener.onRecordCopied(this.recordBean, this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public OcrRecordClickListener(RecordViewHolder recordViewHolder, RCOcrRecordBean recordBean, int position) {
        this.recordViewHolder = recordViewHolder;
        this.recordBean = recordBean;
        this.position = position;
    }
}
