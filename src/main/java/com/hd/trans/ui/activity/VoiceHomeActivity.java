/*
 * Runs a voice-translation screen: the user picks a source and a target language, then taps the
 * left or right button to record speech in one of them. Each recognised sentence is saved as a
 * record, shown at the top of a list and sent for translation in the opposite direction. The
 * selected-position LiveData in HomeVoiceModel is the shared state: 0 is idle and 1 is recording,
 * and its observer switches the layout between the two. A recording can end when the 4-second
 * silenceTimer fires after the last partial result, or when recognition reports an error; both
 * paths store the text and call translateRecord. Recording and editing first pass checkLimit,
 * which meters them against time or count rules from the database when open was given a listener,
 * and flushLimitUsage later charges what was used.
 */
package com.hd.trans.ui.activity;

import app.ui.dialog.DialogParams;
import app.activity.EventMessage;
import app.core.lib.media.player.VoiceService;
import app.share.ShareManager;
import app.voice.service.ServiceCallback;
import app.ui.listener.BackClickListener;
import app.ui.listener.ClearRecordsConfirm;
import app.ui.listener.DeleteRecordConfirm;
import app.ui.listener.RefreshConfirmListener;
import app.ui.listener.TranslateClickListener;
import app.ui.listener.VoicePermissionListener;
import app.ui.listener.VoiceTimeoutTimer;
import app.ui.listener.VoiceTranslateCallback;
import app.util2.NotificationHelper;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.framework.dialog.EditorDlg;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.hd.trans.ui.model.HomeVoiceModel;
import com.hd.trans.ui.service.VoicePlayService;
import com.hd.trans.widgets.VoicePlayView;
import com.hd.trans.widgets.VoiceRecordHeader;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import com.obrodex.tuzhuanzhuan.RecordRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import app.sdk.core.util.media.VoiceControl;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 语音翻译
 **/
public class VoiceHomeActivity extends BaseActivity implements VoiceService {

    public ImageView backButton;
    public ImageView exchangeIcon;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView leftButton;
    public TextView rightButton;
    public RelativeLayout rightButtonLayout;
    public RelativeLayout leftButtonLayout;

    public TextView fromTextView;
    public TextView toTextView;
    public RecordVoiceAdapter recordAdapter;
    public HomeVoiceModel homeModel;
    public HdRecognitionComponent recognitionComponent;
    public HdTranslateComponent translateComponent;
    public HdTtsDownloadComponent ttsDownloadComponent;
    public ConfirmDialog confirmDialog;
    public LinearLayout tipsLayout;
    //录音文本
    public TextView recognitionText;
    public LinearLayout recognitionLayout;
    public NestedScrollView recognitionScroll;

    /**
     * Debounce flag for the two record buttons. startRecognition clears it, and restorePress sets
     * it back 1500 ms after resetSilenceTimer runs, so taps in between are ignored.
     */
    public boolean canRecord = true;
    public Toast toast;

    public ClipboardManager clipboardManager;
    // 录音时间控件
    public Chronometer timeChronometer;
    //录音控按钮
    public RelativeLayout endLayout;
    // 是否反向录音
    public boolean isReverse;
    /**
     * Created lazily on the first generateTimeStamp call and reused afterwards.
     */
    public SimpleDateFormat dateFormat;
    public ShareDialog shareDialog;
    /**
     * The record view currently playing. Starting a recording, pausing the activity and event code
     * 110 each stop it and clear this reference.
     */
    public VoicePlayView voicePlayView;
    public ShareManager resultHelper;

    /**
     * Static, so open can set it before the activity instance exists. While it is null, checkLimit
     * allows every action and flushLimitUsage does nothing.
     */
    public static Limit4UseListenner limitListener;
    /**
     * Timeout timer for a time-limited recording. checkLimit creates it for code 1027, and it is
     * cancelled when recognition stops, reports progress or an error, or when a new check replaces
     * it.
     */
    public CountDownTimer limitTimer;
    /**
     * Code of the most recent checkLimit call. flushLimitUsage charges usage against this code, so
     * a flush must follow the check it belongs to, with no other check in between.
     */
    public int currentLimitCode;
    /**
     * Wall-clock time at which the time-limited recording began. flushLimitUsage subtracts it from
     * the current time to get the milliseconds used.
     */
    public long limitStartMillis;

    /**
     * Stores the listener in the static field first, so it is in place before the new instance
     * runs checkLimit. Passing null turns off all usage limits.
     */
    public static void open(Context context, Limit4UseListenner limit4UseListenner) {
        limitListener = limit4UseListenner;
        context.startActivity(new Intent(context, VoiceHomeActivity.class));
    }

    /**
     * Looks up the views of aty_homevoice, attaches the click listeners and tints the two record
     * buttons and the recognition panel with the primary colour. Only then does it build the
     * components, because initComponents uses these views.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));
        RelativeLayout mainLayout = findViewById(R.id.rootView);

        // 初始化控件
        fromTextView = findViewById(R.id.tv_from);
        toTextView = findViewById(R.id.tv_to);
        exchangeIcon = findViewById(R.id.icon_exchange);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_record);
        tipsLayout = findViewById(R.id.tv_tips);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        endLayout = findViewById(R.id.end_relativelayout);
        timeChronometer = findViewById(R.id.time_chronometer);
        recognitionText = findViewById(R.id.tv_content_recognition);
        recognitionLayout = findViewById(R.id.ly_recognition);
        recognitionScroll = findViewById(R.id.scroll_recognition);
        LinearLayout tipsRecognitionLayout = findViewById(R.id.ly_tips_recognition);

        leftButtonLayout = findViewById(R.id.left_button);
        rightButtonLayout = findViewById(R.id.right_relativeLayout);

        // 设置事件监听
        fromTextView.setOnClickListener(languageClickListener);
        toTextView.setOnClickListener(languageClickListener);
        exchangeIcon.setOnClickListener(languageClickListener);
        leftButtonLayout.setOnClickListener(recordClickListener);
        rightButtonLayout.setOnClickListener(recordClickListener);
        endLayout.setOnClickListener(new TranslateClickListener(this));
        leftButtonLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        recognitionLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        rightButtonLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));

        // 初始化Component
        initComponents();
    }

    /**
     * Creates the ViewModel and the recognition, translation and speech-file components, and
     * registers each component as a lifecycle observer. It then wires the LiveData observers, sets
     * the default languages and the idle state, and prepares the record list with its
     * pull-to-refresh header.
     */
    public final void initComponents() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        homeModel = new ViewModelProvider(this).get(HomeVoiceModel.class);
        recognitionComponent = new HdRecognitionComponent();
        getLifecycle().addObserver(recognitionComponent);
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);
        ttsDownloadComponent = new HdTtsDownloadComponent();
        getLifecycle().addObserver(ttsDownloadComponent);

        // 观察LiveData变化
        homeModel.getSourceLanguage().observe(this, this::showFromLanguage);
        homeModel.getTargetLanguage().observe(this, this::showToLanguage);
        homeModel.getSelectedPosition().observe(this, this::updateRecordState);
        // 初始化语言设置
        SolneRoLanguage sourceLanguage = DataBaseMgr.getInstance().getLanguageByName("中文");
        // The observers are registered above before these values are set, so the labels and record
        // buttons pick up the defaults. Each run resets the pair to the entries named 中文 and 英语,
        // replacing whatever the ViewModel held.
        if (homeModel.sourceLanguage == null) {
            homeModel.sourceLanguage = new MutableLiveData<>();
        }
        homeModel.sourceLanguage.setValue(sourceLanguage);
        SolneRoLanguage targetLanguage = DataBaseMgr.getInstance().getLanguageByName("英语");
        if (homeModel.targetLanguage == null) {
            homeModel.targetLanguage = new MutableLiveData<>();
        }
        homeModel.targetLanguage.setValue(targetLanguage);
        // State 0 is idle. updateRecordState treats 1 as recording and changes nothing for any
        // other value.
        homeModel.setSelectedPosition(0);

        // 初始化RecyclerView
        DisplayMetrics metrics = new DisplayMetrics();
        // The screen height in pixels is handed to the adapter through its screenHeight field.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordVoiceAdapter(null);
        recordAdapter.screenHeight = metrics.heightPixels;
        // Stable IDs let the RecyclerView keep track of each row when records are inserted at
        // index 0 or changed in place.
        recordAdapter.setHasStableIds(true);
        recordAdapter.setAnimationEnable(true);
        recordAdapter.setFooterWithEmptyEnable(false);
        recordAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(recordAdapter);

        // 设置RefreshListener
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
        // Pull-to-refresh uses RecordRefreshListener with the custom VoiceRecordHeader.
        // updateRecordState switches refreshing off while a recording runs.
        refreshLayout.setRefreshHeader(new VoiceRecordHeader(this));

        // 设置适配器的监听器
        recordAdapter.listener = new VoiceHomeActivityListener(this) {

            // Tapping a record stops any playback first. It then passes the check for code 1028
            // and opens the editor, with the record's original text stored under the key
            // arg_value.
            @Override
            public void onItemClick(View view, int position) {
                if (voiceService != null && voiceService.isPlaying()) {
                    voiceService.stop();
                    if (voicePlayView != null) {
                        voicePlayView.stopPlay();
                    }
                }

                if (!checkLimit(1028)) {
                    return;
                }
                // Runs right after checkLimit, so currentLimitCode is still 1028. A 1028 rule with
                // a positive count loses one unit, and the remaining count is reported to the
                // listener.
                flushLimitUsage();
                TranslateRecord item = recordAdapter.getItem(position);
                String contentOrig = item.getContentOrig();
                EditorDlg editorDlg = new EditorDlg();
                Bundle bundle = new Bundle();
                bundle.putString("arg_value", contentOrig);
                editorDlg.setArguments(bundle);
                // The editor result is applied to the same record and adapter position captured
                // here.
                editorDlg.listener = text -> applyEditedText(item, position, text);
                editorDlg.show(getSupportFragmentManager(), "editor_dlg");
            }

            // viewType holds the adapter position passed from onItemClick and is used only to
            // refresh that row. The check for code 1032 runs before anything changes, so a refused
            // edit leaves the record as it was.
            private void applyEditedText(TranslateRecord record, int viewType, String content) {
                if (!checkLimit(1032)) {
                    return;
                }
                if (record == null) {
                    return;
                }
                // The edited text is stored, shown and persisted before the record's old speech
                // files are removed.
                record.setContentOrig(content);
                recordAdapter.notifyItemChanged(viewType);
                DataBaseMgr.getInstance().updateTranslateRecord(record);
                // Retranslation waits for onComplete of the file deletion, so it does not start
                // while the old files are still being removed. An error from the deletion ends the
                // chain without retranslating.
                ttsDownloadComponent.deleteRecordFiles(record, new Observer() {
                    @Override
                    public void onNext(Object o) {
                        Boolean deleted = (Boolean) o;
                    }

                    @Override
                    public void onComplete() {
                        translateRecord(record);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable subscriptionToken) {

                    }
                });
            }
        };

        NotificationHelper.SingletonHolder.instance.checkNotificationPermission(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_homevoice;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage<?> event) {
        // Only event code 110 is handled. It stops the playing record view and drops the
        // reference; other codes are ignored.
        switch (event.eventCode) {
            case 110: {
                if (voicePlayView != null) {
                    voicePlayView.stopPlay();
                }
                voicePlayView = null;
            }
            break;
        }
    }

    /**
     * 语言选择点击监听器
     */
    public View.OnClickListener languageClickListener = new View.OnClickListener() {

        // While the recognition panel is visible, a language click is only tracked and does
        // nothing else, so the languages cannot change during a recording.
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (recognitionLayout.getVisibility() == View.VISIBLE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Defaults to choosing the source language; only the to label switches the dialog to
            // the target side.
            boolean selectFrom = true;
            int id = v.getId();
            if (id == R.id.tv_from) {
                selectFrom = true;
            } else if (id == R.id.tv_to) {
                selectFrom = false;
            } else if (id == R.id.icon_exchange) {
                // 交换源语言和目标语言
                SolneRoLanguage tempLanguage = homeModel.getSourceLanguage().getValue();
                // Swapping through a temporary value fires both observers, so both labels and both
                // record buttons are relabelled. For example, 中文→英语 becomes 英语→中文.
                homeModel.getSourceLanguage().setValue(homeModel.getTargetLanguage().getValue());
                homeModel.getTargetLanguage().setValue(tempLanguage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The dialog receives both current languages and the side being picked, and its
            // callback goes to applyLanguage.
            SelectLanguageDialog.newInstance(homeModel.getSourceLanguage().getValue(), homeModel.getTargetLanguage().getValue(), selectFrom, true, false)
                    .setOnLanguageChangedListener((targetLanguage, fromInput) -> applyLanguage(targetLanguage, fromInput))
                    .show(getSupportFragmentManager(), VoiceHomeActivity.class.getSimpleName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        // fromInput decides which LiveData receives the choice. A null LiveData field is created
        // first so setValue has a target, and the chosen language is then added to the language
        // history.
        private void applyLanguage(SolneRoLanguage targetLanguage, boolean fromInput) {
            if (fromInput) {
                if (homeModel.sourceLanguage == null) {
                    homeModel.sourceLanguage = new MutableLiveData<>();
                }
                homeModel.sourceLanguage.setValue(targetLanguage);
            } else {
                if (homeModel.targetLanguage == null) {
                    homeModel.targetLanguage = new MutableLiveData<>();
                }
                homeModel.targetLanguage.setValue(targetLanguage);
            }
            // 添加语言到历史记录
            DataBaseMgr.getInstance().addLanguageRecord(targetLanguage, true);
        }
    };

    /**
     * 录音按钮点击监听器
     */
    public View.OnClickListener recordClickListener = new View.OnClickListener() {
        // Taps are ignored while canRecord is false, but the click is still tracked. The right
        // button means reverse: speech is taken in the target language and translated back into
        // the source.
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // 防抖动处理
            if (canRecord) {
                // 设置是否反向（左侧是原文，右侧是译文）
                isReverse = R.id.right_relativeLayout == v.getId();
                // A local copy of the direction is passed on, so the permission listener gets the
                // direction of this particular tap.
                boolean rightButtonClick = isReverse;
                // 权限检查
                String[] requiredPermissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                };
                // With all three permissions granted, recording starts only if checkLimit allows
                // code 1027, and that check may also start the time-limit timer. Without them, the
                // tip is shown with request code 5055 and a VoicePermissionListener that carries
                // the direction.
                if (permissionHelper.hasPermissions(VoiceHomeActivity.this, requiredPermissions)) {
                    if (checkLimit(1027)) {
                        startRecognition(rightButtonClick);
                    }
                } else {
                    showPermissionTip(requiredPermissions, 5055, new VoicePermissionListener(VoiceHomeActivity.this, rightButtonClick));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * 开始录音
     */
    public final void startRecognition(boolean isReverse) {
        // The language to recognise is the target language for the right button and the source
        // language otherwise. It is stored as detectedLanguage before anything else happens.
        SolneRoLanguage detectLanguage = isReverse ? homeModel.getTargetLanguage().getValue() : homeModel.getSourceLanguage().getValue();
        if (homeModel.detectedLanguage == null) {
            homeModel.detectedLanguage = new MutableLiveData<>();
        }
        homeModel.detectedLanguage.setValue(detectLanguage);

        // Playback is stopped even when a recording is already running; the return below only
        // prevents a second recognition from starting.
        if (voiceService != null && voiceService.isPlaying()) {
            voiceService.stop();
        }

        if (voicePlayView != null) {
            voicePlayView.stopPlay();
        }
        voicePlayView = null;

        // State 1 means a recording is in progress, so a second start is ignored.
        if (1 == homeModel.getSelectedPosition().getValue()) {
            return;
        }

        // Blocks further taps until restorePress runs, resets the chronometer to zero and shows
        // the end button, then enters state 1.
        canRecord = false;
        timeChronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        timeChronometer.start();

        endLayout.setVisibility(View.VISIBLE);
        homeModel.setSelectedPosition(1);
        // 滚动到顶部
        recognitionScroll.postDelayed(this::scrollToRecognitionEnd, 10);

        // 开始语音识别
        if (homeModel.detectedLanguage == null) {
            homeModel.detectedLanguage = new MutableLiveData<>();
        }
        // Results arrive through this callback. onResult updates the panel and the silence timer
        // only while still in state 1, so results arriving after a stop are not shown.
        recognitionComponent.startRecognition(homeModel.detectedLanguage.getValue(), new ServiceCallback() {
            private void scrollToEnd() {
                recognitionScroll.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onStatusChanged(int type, int errorCode) {

            }

            @Override
            public void onProgress(String msg, int hdErrorCode) {
                // Progress hides the loading view and cancels the time-limit timer.
                Log.i("LYC", "onRecognitionCompleted()");
                hideLoading();
                if (limitTimer != null) {
                    limitTimer.cancel();
                }
            }

            @Override
            public void onResult(String msg, int hdErrorCode, boolean autoStop, String rawData) {
                // Each partial result restarts the 4-second silenceTimer, so recording ends about
                // 4 s after the last result. For example, results at 0 s and 3 s end it at about 7
                // s.
                if (1 == homeModel.getSelectedPosition().getValue()) {
                    silenceTimer.cancel();
                    Log.i("LYC", "onRecognitionChanged()->mTimer.start()");
                    silenceTimer.start();
                }

                Log.i("LYC", "onRecognitionChanged()->msg=" + msg + ";sentence=" + rawData);
                if (1 == homeModel.getSelectedPosition().getValue()) {
                    // msg replaces the whole panel text rather than being appended, and the scroll
                    // to the bottom is posted instead of run at once.
                    recognitionText.setText(msg);
                    recognitionScroll.postDelayed(() -> scrollToEnd(), 10);
                }
            }

            @Override
            public void onErrorCode(String errorMsg, int errorCode) {
                // On error, the current text is read before state 0 clears the panel, and
                // recognition is stopped. Any partial text is still saved as a new record at the
                // top of the list and sent for translation, so speech heard before the error is
                // kept.
                hideLoading();
                String recognizedText = recognitionText.getText().toString();
                homeModel.setSelectedPosition(0);
                resetSilenceTimer();
                Toast.makeText(VoiceHomeActivity.this, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(recognizedText)) {
                    TranslateRecord record = new TranslateRecord();
                    record.setIsVoice(true);
                    record.setIsCollected(false);
                    record.setIsReverse(isReverse);
                    record.setLanguageFrom(homeModel.getSourceLanguage().getValue());
                    record.setLanguageTo(homeModel.getTargetLanguage().getValue());
                    record.setContentOrig(recognizedText);
                    record.setTriggerTime(System.currentTimeMillis());

                    DataBaseMgr.getInstance().addTranslateRecord(record);
                    recordAdapter.addData(0, record);
                    recyclerView.scrollToPosition(0);
                    tipsLayout.setVisibility(View.GONE);
                    translateRecord(record);
                }
                if (limitTimer != null) {
                    limitTimer.cancel();
                }
            }
        });
    }

    /**
     * One-shot 4-second silence timeout. Its interval equals the total, so only onFinish does real
     * work. onResult restarts it on each result.
     */
    public CountDownTimer silenceTimer = new CountDownTimer(4 * 1000, 4 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // resetSilenceTimer runs here and again inside stopRecognition. Its removeCallbacks
            // call keeps only a single pending restorePress, so the buttons unlock 1500 ms after
            // the second call.
            resetSilenceTimer();
            recognitionLayout.setVisibility(View.GONE);
            Log.i("LYC", "mTimer->doTranslateRecord()");
            stopRecognition(VoiceHomeActivity.this);
            cancel();
        }
    };

    /**
     * Always updates the to label, but relabels the right record button only when not recording; a
     * null language is ignored.
     */
    private void showToLanguage(SolneRoLanguage language) {
        if (language != null) {
            toTextView.setText(language.getName());
            if (1 != homeModel.getSelectedPosition().getValue()) {
                rightButton.setText(language.getName());
            }
        }
    }

    /**
     * Observer of the selected position. State 0 restores the idle layout and clears the
     * recognition text. State 1 shows the recognition panel and locks both record buttons and
     * pull-to-refresh. Other values change nothing.
     */
    public final void updateRecordState(int state) {
        switch (state) {
            case 0:
                recognitionText.setText("");
                rightButtonLayout.setEnabled(true);
                leftButtonLayout.setEnabled(true);
                recognitionLayout.setVisibility(View.GONE);
                refreshLayout.setEnabled(true);
                break;
            case 1:
                tipsLayout.setVisibility(View.GONE);
                rightButtonLayout.setEnabled(false);
                leftButtonLayout.setEnabled(false);
                recognitionLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(false);
                // recordReady stays false for the first 1000 ms of a recording and is then set to
                // true through the activity's handler.
                recordReady = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recordReady = true;
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Counterpart of showToLanguage for the source side and the left button.
     */
    private void showFromLanguage(SolneRoLanguage language) {
        if (language != null) {
            fromTextView.setText(language.getName());
            if (1 != homeModel.getSelectedPosition().getValue()) {
                leftButton.setText(language.getName());
            }
        }
    }

    /**
     * Marks the record with translate state 1 before the request, refreshes its row if it is in
     * the adapter, and persists it. It then hands the text to translateComponent with a
     * VoiceTranslateCallback. Records with no original text are skipped.
     */
    public final void translateRecord(TranslateRecord record) {
        if (record == null || TextUtils.isEmpty(record.getContentOrig())) {
            return;
        }
        record.setTranslateState(1);
        // indexOf gives -1 when the record is not in the list; in that case only the database copy
        // is updated.
        int recordIndex = recordAdapter.getData().indexOf(record);
        if (recordIndex != -1) {
            recordAdapter.setData(recordIndex, record);
        }
        DataBaseMgr.getInstance().updateTranslateRecord(record);

        // A reverse record was spoken in the target language, so the codes swap. For example, a
        // 中文→英语 pair recorded on the right button translates from the 英语 code to the 中文 code.
        String fromCode = record.getIsReverse() ? record.getLanguageTo().getTranslateCode()
                : record.getLanguageFrom().getTranslateCode();
        String toCode = record.getIsReverse() ? record.getLanguageFrom().getTranslateCode()
                : record.getLanguageTo().getTranslateCode();
        translateComponent.translationText(record.getContentOrig(), fromCode, toCode, new VoiceTranslateCallback(VoiceHomeActivity.this, record));
    }

    /**
     * 加载历史记录
     */
    public final void loadRecords() {
        // Reads all records on an IO thread and delivers them on the main thread, composed with
        // bindToLifecycle. onStart calls it, so the list is rebuilt each time the activity is
        // shown.
        ObservableOnSubscribe subscriber = emitter -> {
            List<TranslateRecord> allRecords = DataBaseMgr.getInstance().getAllRecords(true);
            emitter.onNext(allRecords);
            emitter.onComplete();
        };

        Observable.create(subscriber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The list is reversed in place before it replaces the adapter data, and
                        // the empty tip is shown only when there are no records.
                        List<TranslateRecord> userList = (List<TranslateRecord>) o;
                        Collections.reverse(userList);
                        recordAdapter.setNewInstance(userList);
                        if (null == userList || userList.isEmpty() || userList.size() < 1) {
                            tipsLayout.setVisibility(View.VISIBLE);
                        } else {
                            tipsLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Passes four parts to ConcatUtils.concatFour in this order: the 原文 label, the source, the 译文
     * label and the target. The CRLF line breaks are carried in the labels.
     */
    public String formatResult(String source, String target) {
        return ConcatUtils.concatFour("原文:\r\n", source, "\r\n译文:\r\n", target);
    }

    /**
     * The pattern gives a 15-character stamp: four-digit year, month and day, an underscore, then
     * 24-hour hours, minutes and seconds. SimpleDateFormat is not thread-safe, so the shared
     * instance belongs to one thread.
     */
    public String generateTimeStamp() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }
        return dateFormat.format(new Date().getTime());
    }

    /**
     * resetSilenceTimer posts this to re-enable the record buttons after the debounce delay.
     */
    public Runnable restorePress = new Runnable() {
        @Override
        public void run() {
            setCanRecord(VoiceHomeActivity.this, true);
        }
    };

    /**
     * Static, so code holding only the activity can end a recording. It cancels both timers and
     * stops the recognizer. With no text it shows a no-speech toast; otherwise it saves a new
     * record at the top and translates it. Usage is flushed in both cases.
     */
    public static void stopRecognition(VoiceHomeActivity activity) {
        if (activity.silenceTimer != null) {
            activity.silenceTimer.cancel();
        }
        if (activity.limitTimer != null) {
            activity.limitTimer.cancel();
        }
        // Must be read before setSelectedPosition(0), because updateRecordState(0) empties
        // recognitionText.
        String recognizedText = activity.recognitionText.getText().toString();
        //及时停止录音
        activity.homeModel.setSelectedPosition(0);
        //重置定时器
        activity.resetSilenceTimer();
        // 处理识别结果
        if (TextUtils.isEmpty(recognizedText)) {
            //没有识别文本
            activity.hideLoading();
            Toast.makeText(activity, R.string.voice_tip_null, Toast.LENGTH_SHORT).show();
        } else {
            // 保存到数据库并翻译
            TranslateRecord record = new TranslateRecord();
            record.setIsVoice(true);
            record.setIsCollected(false);
            record.setIsReverse(activity.isReverse);
            record.setLanguageFrom(activity.homeModel.getSourceLanguage().getValue());
            record.setLanguageTo(activity.homeModel.getTargetLanguage().getValue());
            record.setContentOrig(recognizedText);
            record.setTriggerTime(System.currentTimeMillis());

            DataBaseMgr.getInstance().addTranslateRecord(record);
            // New records go to index 0 and the list scrolls there. translateRecord then finds the
            // record in the adapter and refreshes its row.
            activity.recordAdapter.addData(0, record);
            activity.recyclerView.scrollToPosition(0);
            activity.translateRecord(record);
        }

        // Runs for both outcomes, so when the last check was for 1027, the elapsed time is charged
        // even if nothing was recognised.
        activity.flushLimitUsage();
    }

    /**
     * Stops the recognizer if it exists and re-enables the record buttons 1500 ms later. Removing
     * any pending restorePress first means repeated calls push the unlock back instead of queueing
     * several.
     */
    public final void resetSilenceTimer() {
        if (recognitionComponent != null) {
            recognitionComponent.stopRecognition();
        }
        // 恢复按钮状态
        handler.removeCallbacks(restorePress);
        handler.postDelayed(restorePress, 1500L);
    }

    /**
     * voiceService is set only once the bound VoicePlayService connects, so every use checks it
     * for null. A disconnection leaves the last reference in place.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            voiceService = (VoiceControl) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public VoiceControl voiceService;
    /**
     * Becomes true once a recording has run for 1000 ms. updateRecordState clears it at each
     * start, and setRecordReady can also set it.
     */
    public boolean recordReady;

    /**
     * Playback stops whenever the activity is paused, and the playing view is cleared before the
     * base class pauses.
     */
    @Override
    public void onPause() {
        if (voiceService != null && voiceService.isPlaying()) {
            voiceService.stop();
        }
        if (voicePlayView != null) {
            voicePlayView.stopPlay();
        }
        voicePlayView = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unbinds the service bound in onStart and detaches the LiveData observers. It then
        // destroys the three components before removing them as lifecycle observers.
        super.onDestroy();
        unbindService(serviceConnection);
        // 取消订阅LiveData
        homeModel.getSourceLanguage().removeObservers(this);
        homeModel.getTargetLanguage().removeObservers(this);
        homeModel.getSelectedPosition().removeObservers(this);

        //销毁Component
        recognitionComponent.destroy();
        translateComponent.destroy();
        ttsDownloadComponent.destroy();
        getLifecycle().removeObserver(translateComponent);
        getLifecycle().removeObserver(recognitionComponent);
        getLifecycle().removeObserver(ttsDownloadComponent);
    }

    /**
     * Each start reports the page view, binds VoicePlayService with BIND_AUTO_CREATE and reloads
     * the record list.
     */
    @Override
    public void onStart() {
        super.onStart();
        TransInit.getTrackerListener().view("语音翻译首页");
        bindService(new Intent(VoiceHomeActivity.this, VoicePlayService.class), serviceConnection, BIND_AUTO_CREATE);
        loadRecords();
    }

    /**
     * Returns whether the action for usingCode may go ahead, and records the code for
     * flushLimitUsage. Without a listener there are no limits. Otherwise the listener's rule check
     * for 1027 can allow the action outright. Failing that, the stored rule decides: 1027 needs
     * remaining time, and other codes need a positive count.
     */
    public final boolean checkLimit(int usingCode) {
        currentLimitCode = usingCode;
        if (null == limitListener) return true;
        {
            if (limitListener.rule(1027)) {
                return true;
            } else {
                Limit4UseBean rule = DataBaseMgr.getInstance().getLimit2Code(usingCode);
                if (null != rule) {
                    if (1027 == usingCode) {
                        // A new time check replaces any running timer, so two timeout timers never
                        // run at once.
                        if (null != limitTimer) {
                            limitTimer.cancel();
                            limitTimer = null;
                        }
                        // The timer runs one second longer than the remaining time; for example,
                        // 60000 ms left gives a 61000 ms VoiceTimeoutTimer. The start time is
                        // saved for flushLimitUsage.
                        if (rule.getTime() > 0) {
                            //防止有误差 加个一秒
                            limitStartMillis = System.currentTimeMillis();
                            limitTimer = new VoiceTimeoutTimer(this, rule.getTime() + 1000, rule.getTime() + 1000);
                            limitTimer.start();
                            return true;
                        }
                    } else {
                        if (rule.getCount() > 0) {
                            return true;
                        }
                    }
                } else if (null != limitTimer) {
                    // With no stored rule, any running timer is cancelled before the action is
                    // refused.
                    limitTimer.cancel();
                    limitTimer = null;
                }
                // Reached when the rule has no time or count left, or does not exist. The listener
                // is told which code was refused, and the method returns false.
                limitListener.intercept(usingCode);
            }
        }
        return false;
    }

    /**
     * Charges the last checked code. For 1027, the milliseconds since limitStartMillis go to
     * subLimitTime; a start at 10000 and a flush at 25000 charges 15000. Other codes lose one
     * count. The listener then receives the value read back from the database, and rules with
     * nothing left are not charged.
     */
    public final void flushLimitUsage() {
        if (null == limitListener) return;
        Limit4UseBean rule = DataBaseMgr.getInstance().getLimit2Code(currentLimitCode);
        if (null != rule) {
            if (1027 == currentLimitCode) {
                if (rule.getTime() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long usageTimeMillis = currentTimeMillis - limitStartMillis;
                    DataBaseMgr.getInstance().subLimitTime(rule, usageTimeMillis);
                    limitListener.success(currentLimitCode, 0, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getTime());
                }
            } else {
                if (rule.getCount() > 0) {
                    DataBaseMgr.getInstance().subLimitCount(rule);
                    limitListener.success(currentLimitCode, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getCount(), 0);
                }
            }
        }
    }

    /** The record list's listener, which reaches this activity through activity. */
    public abstract static class VoiceHomeActivityListener implements RecordVoiceAdapter.VoiceActionListener {
        public final VoiceHomeActivity activity;

        public VoiceHomeActivityListener(VoiceHomeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static wrapper around the private showConfirmDialog, so code holding only the activity can
     * open it; the refreshLayout argument is passed through.
     */
    public static void showConfirmDialogFor(VoiceHomeActivity activity, RefreshLayout refreshLayout) {
        activity.showConfirmDialog(refreshLayout);
    }

    /**
     * Returns the value it stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setCanRecord(VoiceHomeActivity activity, boolean canRecord) {
        activity.canRecord = canRecord;
        return canRecord;
    }

    /**
     * The VoiceService methods delegate to the bound player. Before the service connects,
     * isVoicePlaying returns false and the other two do nothing.
     */
    @Override
    public boolean isVoicePlaying() {
        if (voiceService != null) {
            return voiceService.isPlaying();
        }
        return false;
    }

    @Override
    public void forwardText(String str) {
        if (voiceService != null) {
            voiceService.play(str);
        }
    }

    @Override
    public void stopVoicePlay() {
        if (voiceService != null) {
            voiceService.stop();
        }
    }

    public static boolean setRecordReady(VoiceHomeActivity activity, boolean ready) {
        activity.recordReady = ready;
        return ready;
    }

    /**
     * Builds a new dialog for each request, with the delete title and warning text.
     * DeleteRecordConfirm receives the row position and is attached as the cancel callback.
     */
    public final void confirmDelete(int position) {
        String deleteRecord = "删除语音";
        DialogParams params = new DialogParams();
        if (!TextUtils.isEmpty(deleteRecord)) {
            params.title = deleteRecord;
        }
        params.text = "删除语音后将无法恢复，确定是否仍要删除该条语音?";
        params.cancelCallback = new DeleteRecordConfirm(this, position);
        new ConfirmDialog(params).show(getSupportFragmentManager(), "voice_home_delete_item");
    }

    /**
     * The dialog is created once and reused on later calls. ClearRecordsConfirm is its cancel
     * callback and RefreshConfirmListener its confirm callback, and the confirm button uses the
     * primary colour.
     */
    private void showConfirmDialog(RefreshLayout refreshLayoutHandle) {
        if (confirmDialog == null) {
            DialogParams params = new DialogParams();
            params.text = getResources().getString(R.string.confirm_tip);
            params.confirmColor = TransInit.getPrimaryColor();
            params.customConfirmColor = true;
            params.cancelCallback = new ClearRecordsConfirm(this);
            params.confirmCallback = new RefreshConfirmListener(this);
            confirmDialog = new ConfirmDialog(params);
        }
        confirmDialog.show(getSupportFragmentManager(), VoiceHomeActivity.class.getSimpleName());
    }

    /**
     * Scrolls the recognition panel to its top. startRecognition posts this 10 ms after showing
     * the panel, while result updates scroll to the bottom instead.
     */
    private void scrollToRecognitionEnd() {
        recognitionScroll.fullScroll(View.FOCUS_UP);
    }
}
