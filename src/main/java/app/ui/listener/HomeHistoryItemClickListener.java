/*
 * Restores a tapped history record into the text home screen. Its original and translated text are
 * kept on the activity and fill the input and result views. Its source and target languages are
 * looked up again by name and set on the home model.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.SingleItemClick;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeHistoryItemClickListener implements OnItemClickListener {
    private final TextHomeActivity activity;

    public HomeHistoryItemClickListener(TextHomeActivity activity) {
        this.activity = activity;
    }

    @SingleItemClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Translate state 2 is the value the text translation callback sets after a successful
        // result, so the restored pair is shown as a finished translation.
        activity.homeModel.setTranslateState(2);

        TranslateRecord record = (TranslateRecord) adapter.getData().get(position);

        activity.lastInput = record.getContentOrig();
        activity.translationResult = record.getContentTranslate();

        activity.inputEdit.setText(activity.lastInput);
        activity.resultText.setText(activity.translationResult);

        // Languages are fetched again from the database by name instead of reusing the language
        // objects held by the record.
        activity.homeModel.setLanguageFrom(
                DataBaseMgr.getInstance().getLanguageByName(record.getLanguageFrom().getName())
        );

        activity.homeModel.setLanguageTo(
                DataBaseMgr.getInstance().getLanguageByName(record.getLanguageTo().getName())
        );
    }
}
