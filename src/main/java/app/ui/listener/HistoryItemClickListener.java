/*
 * Returns the tapped history position to the caller: the position goes into the activity's intent
 * as the History_index extra, that intent is set as the result with code 10101, and the activity
 * finishes.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.ui.activity.TextHistoryActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HistoryItemClickListener implements OnItemClickListener {
    private final TextHistoryActivity activity;

    public HistoryItemClickListener(TextHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.intent.putExtra("History_index", position);
        activity.setResult(10101, activity.intent);

        activity.finish();
    }
}
