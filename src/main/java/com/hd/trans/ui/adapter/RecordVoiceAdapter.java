/*
 * Shows translation records as chat-style rows, using a left or right layout chosen by item type,
 * and handles taps on each row's voice button and tool button. A voice tap works through the
 * VoiceHomeActivity reached via listener. It stops any playback in progress, or else plays the
 * record's speech from a cached wav file keyed by record time and voice speed, downloading that
 * file first when it is missing or empty. A tool tap opens one popup menu that is shared by all
 * rows. The menu is created on first use and placed below or above the button depending on the
 * space left on screen.
 */
package com.hd.trans.ui.adapter;

import app.ui.listener.VoiceDownloadErrorListener;
import app.home.click.CopyRecordClickListener;
import app.home.click.PlayRecordClickListener;
import app.home.click.ShareRecordClickListener;
import app.home.click.VoiceItemActionClickListener;
import app.util2.AudioFiles;
import app.util2.ChineseCharUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.VoiceHomeActivity.VoiceHomeActivityListener;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.VoicePlayView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class RecordVoiceAdapter extends BaseMultiItemQuickAdapter<TranslateRecord, BaseViewHolder> {

    /**
     * Created on the first showPopupMenu call and reused for every later row.
     */
    public PopupWindow popupWindow;
    public int clickedPosition; // 记录点击的 item 的位置
    public int popupHeight;//弹窗口的高度
    public int screenHeight;//手机屏幕高度
    public int anchorHeight;//锚中view的高度

    public RecordVoiceAdapter(@Nullable List<TranslateRecord> data) {
        super(data);
        // Item type 0 uses the left layout and type 1 the right one. A record reporting any other
        // type has no layout registered here.
        addItemType(0, R.layout.voice_home_item_left_layout);
        addItemType(1, R.layout.voice_home_item_right_layout);
        // Only taps on these two child ids reach the listener set below.
        addChildClickViewIds(R.id.view_voice, R.id.tool);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.w("position", position + "---");
                int id = view.getId();
                if (id == R.id.view_voice) {
                    // With no listener set, voice taps do nothing. When a listener is set, it must
                    // be a VoiceHomeActivityListener or the cast on the next line throws
                    // ClassCastException.
                    if (null != listener) {
                        VoiceHomeActivity activity = ((VoiceHomeActivityListener) listener).activity;
                        VoicePlayView playView = (VoicePlayView) view;
                        Limit4UseListenner limitListener = VoiceHomeActivity.limitListener;
                        // Taps on a button that is still loading its audio are ignored.
                        if (!playView.isLoading()) {
                            // The record is read from the activity's recordAdapter at the same
                            // position, so that adapter must hold the same list in the same order
                            // as this one.
                            TranslateRecord record = (TranslateRecord) activity.recordAdapter.getItem(position);
                            if (record != null && !ChineseCharUtils.isEmpty(record.getContentTranslate())) {
                                String triggerTime = String.valueOf(record.getTriggerTime());
                                // The spoken language is languageFrom for reversed records and
                                // languageTo otherwise. If that language has no TTS code, a toast
                                // says voice playback is not supported and nothing plays.
                                if (ChineseCharUtils.isEmpty((record.getIsReverse() ? record.getLanguageFrom() : record.getLanguageTo())
                                        .getTtsCode())) {
                                    Toast.makeText(activity, "该语言暂不支持语音播放", Toast.LENGTH_SHORT).show();
                                } else if (activity.isVoicePlaying()) {
                                    activity.stopVoicePlay();
                                    if (activity.voicePlayView != null) {
                                        activity.voicePlayView.stopPlay();
                                    }
                                } else if (playView.isPlaying()) {
                                    activity.voicePlayView = playView;
                                    playView.stopPlay();
                                } else {
                                    // The previously active button is stopped before this button
                                    // takes its place as the activity's current voicePlayView.
                                    VoicePlayView previousView = activity.voicePlayView;
                                    if (previousView != null && previousView.isPlaying()) {
                                        activity.voicePlayView.stopPlay();
                                    }
                                    activity.voicePlayView = playView;
                                    // 语音文件按记录时间和语速缓存
                                    String filePath = AudioFiles.wavFilePath(String.format(Locale.getDefault(), "%s_%02d.wav",
                                            triggerTime,
                                            PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed()));
                                    // File.length returns 0 for a file that does not exist, so a
                                    // missing file and an empty file both take the download
                                    // branch.
                                    if (new File(filePath).length() > 0L) {
                                        playView.startPlay();
                                        activity.voiceService.play(filePath);
                                    } else {
                                        playView.loading();
                                        // The file is downloaded to the same path the cache check
                                        // used. VoiceDownloadErrorListener is given the button and
                                        // that path so it can handle a failed download.
                                        activity.ttsDownloadComponent.downloadTts(record, filePath,
                                                new VoiceDownloadErrorListener(activity, playView, filePath));
                                    }
                                }
                            }
                        }
                    }
                } else if (id == R.id.tool) {
                    showPopupMenu(RecordVoiceAdapter.this, view, position);
                }
            }
        });

    }

    /*
     * 接口类监听当前的点击事件
     * */
    public interface VoiceActionListener {
        void onItemClick(View view, int position);
    }

    /*
     * 设置监听器
     * */
    public VoiceActionListener listener;

    /**
     * Static helper that stores the menu state on the adapter it is given. The anchor is the
     * tapped tool view, and View.findViewById returns the view itself when its own id matches, so
     * each findViewById(R.id.tool) below resolves to the anchor.
     */
    public static void showPopupMenu(RecordVoiceAdapter adapter, View anchor, int position) {
        // Stored on the adapter because the four menu listeners are built from only the adapter
        // and the anchor, not the position.
        adapter.clickedPosition = position;
        View popupView = LayoutInflater.from(adapter.getContext()).inflate(R.layout.voice_pop_item_layout, null);
        if (adapter.popupWindow == null) {
            adapter.popupWindow = new PopupWindow(adapter.getContext());
            adapter.popupWindow.setContentView(popupView);
            adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adapter.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            adapter.popupWindow.setFocusable(true);
            adapter.popupWindow.setOutsideTouchable(true);
            // Measuring with UNSPECIFIED gives the popup's natural height before it is first
            // shown. This happens only when the window is created, so popupHeight and anchorHeight
            // keep their first measured values.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            adapter.popupHeight = popupView.getMeasuredHeight();
            anchor.findViewById(R.id.tool).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            adapter.anchorHeight = anchor.findViewById(R.id.tool).getMeasuredHeight();
        }
        // 设置弹窗口的触发事件
        View item1 = popupView.findViewById(R.id.item_1);
        View item2 = popupView.findViewById(R.id.item_2);
        View item3 = popupView.findViewById(R.id.item_3);
        View item4 = popupView.findViewById(R.id.item_4);
        item1.setOnClickListener(new VoiceItemActionClickListener(adapter, anchor));
        item2.setOnClickListener(new CopyRecordClickListener(adapter, anchor));
        item3.setOnClickListener(new ShareRecordClickListener(adapter, anchor));
        item4.setOnClickListener(new PlayRecordClickListener(adapter, anchor));
        // 设置窗口的显示位置
        int[] location = new int[2];
        // location receives the tool view's top-left corner in screen coordinates, so location[1]
        // is its top edge.
        anchor.findViewById(R.id.tool).getLocationOnScreen(location);
        // For example, with screenHeight 2000, popupHeight 400 and anchorHeight 60 the limit is
        // 1540. A button whose top is at 1200 gets the menu dropped below it. A button at 1600
        // gets the menu placed above it, with its top at 1600 - 400 = 1200.
        if ((adapter.screenHeight - adapter.popupHeight - adapter.anchorHeight) > location[1]) {
            adapter.popupWindow.showAsDropDown(anchor.findViewById(R.id.tool));
        } else {
            adapter.popupWindow.showAtLocation(anchor.<View>findViewById(R.id.tool), Gravity.NO_GRAVITY, location[0], location[1] - adapter.popupHeight);
        }
    }


    /**
     * Binds one record into a recycled row. Both texts and the voice button are reset first, so
     * nothing from the row's previous record survives.
     */
    @Override
    public void convert(final BaseViewHolder helper, TranslateRecord item) {

        if (item != null) {

            //这里做了主题提示问题
            TextView textView02 = helper.getView(R.id.text_2);
            // text_2 is recoloured on every bind with the primary colour held by TransInit.
            textView02.setTextColor(TransInit.getPrimaryColor());

            VoicePlayView voicePlayView = helper.getView(R.id.view_voice);
            helper.setText(R.id.text_1, "");
            helper.setText(R.id.text_2, "");
            voicePlayView.setIsNormal(false);
            int type = helper.getItemViewType();

            helper.setText(R.id.text_1, item.getContentOrig());

            // State 0 shows the translation and the voice button. State 1 hides the button and
            // leaves text_2 empty. Any other state keeps whatever button visibility the recycled
            // row already had.
            int state = item.getTranslateState();
            switch (state) {
                case 0:
                    helper.setText(R.id.text_2, item.getContentTranslate());
                    helper.setGone(R.id.view_voice, false);
                    break;

                case 1:
                    helper.setGone(R.id.view_voice, true);
                    break;
            }
        }
    }

}
