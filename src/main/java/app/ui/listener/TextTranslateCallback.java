/*
 * Receives a text translation result for the text home screen. On success it stores the input and
 * result on the activity, hides loading and builds a translation record from the current languages
 * with the current time as trigger time. It then saves the record, consumes a usage limit, reports
 * a view event, prepends the record to the model's list and reloads the records. On failure it
 * clears the last input, resets the translate state to 0 and shows a reused failure toast.
 */
package app.ui.listener;

import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.hd.trans.ui.base.TransBaseActivity;
import com.hd.trans.ui.base.TransInit;

import java.util.List;

public class TextTranslateCallback implements TranslateCallback {
    private final TextHomeActivity activity;
    /**
     * The input text that was sent for translation, saved as the record's original content.
     */
    private final String            text;

    public TextTranslateCallback(TextHomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onTranslateCompleted(String result) {

        activity.lastInput = text;
        TransBaseActivity.dismissLoadingFor(activity, null);
        activity.translationResult = result;

        activity.homeModel.setTranslateState(2);

        // 添加翻译记录,并查询翻译语言是否已收藏
        TranslateRecord record = new TranslateRecord();

        record.setIsVoice(false);
        record.setIsNation(TextHomeActivity.isNation);
        record.setIsCollected(false);
        // Languages are read from the model when the result arrives, so a language change made
        // while the request was running ends up in the record.
        record.setLanguageFrom((SolneRoLanguage) activity.homeModel.getLanguageFrom().getValue());
        record.setLanguageTo((SolneRoLanguage) activity.homeModel.getLanguageTo().getValue());
        record.setContentOrig(text);
        record.setContentTranslate(result);
        record.setTriggerTime(System.currentTimeMillis());

        DataBaseMgr dataBaseMgr = DataBaseMgr.getInstance();

        dataBaseMgr.isContain(record);
        dataBaseMgr.addTranslateRecord(record);

        activity.consumeLimit();
        TransInit.getTrackerListener().view((TextHomeActivity.isNation ? "民族语言" : "文本") + "翻译" + "结果");

        List<TranslateRecord> temp = activity.homeModel.getListTranslateRecord().getValue();

        // The record goes to index 0 of the model's current list, newest first, before loadRecords
        // runs.
        temp.add(0, record);

        activity.homeModel.setOperateRecord(record);
        activity.loadRecords();
    }

    @Override
    public void onTranslateFailed(int code, String message) {
        activity.lastInput = "";
        TransBaseActivity.dismissLoadingFor(activity, null);
        activity.homeModel.setTranslateState(0);

        if (activity.toast == null) {
            // The toast is created once and kept on the activity, so repeated failures show the
            // same toast.
            activity.toast = Toast.makeText(activity, R.string.fanyi_faith_tip, Toast.LENGTH_SHORT);
        }

        activity.toast.show();
    }
}
