/*
 * Completes the translation of one voice record. On success it cancels any shown toast, stores the
 * result with translate state 0, redraws the whole list, updates the database row and reports a
 * view event. On failure it shows the failure toast, sets state 2, redraws only that item if it is
 * still listed and updates the row. Both paths hide loading at the end.
 */
package app.ui.listener;

import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.base.TransInit;

public class VoiceTranslateCallback implements TranslateCallback {
    private final VoiceHomeActivity activity;
    /**
     * The record shown in the list; it is changed in place, so the adapter sees the new content
     * and state.
     */
    private final TranslateRecord   record;

    public VoiceTranslateCallback(VoiceHomeActivity activity, TranslateRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onTranslateCompleted(String result) {
        if (activity.toast != null) {
            activity.toast.cancel();
        }

        // 保存翻译结果
        record.setContentTranslate(result);
        record.setTranslateState(0);
        activity.recordAdapter.notifyDataSetChanged();
        DataBaseMgr.getInstance().updateTranslateRecord(record);

        TransInit.getTrackerListener().view("语音" + "翻译" + "结果");

        //完成一次翻译
        activity.hideLoading();
    }

    @Override
    public void onTranslateFailed(int errCode, String errMsg) {
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity, R.string.fanyi_faith_tip, Toast.LENGTH_SHORT);
        }
        activity.toast.show();

        record.setTranslateState(2);
        int position = activity.recordAdapter.getData().indexOf(record);
        // indexOf returns -1 when the record is no longer in the adapter; then only the database
        // row is updated.
        if (position != -1) {
            activity.recordAdapter.setData(position, record);
        }

        DataBaseMgr.getInstance().updateTranslateRecord(record);

        //完成一次翻译
        activity.hideLoading();
    }
}
