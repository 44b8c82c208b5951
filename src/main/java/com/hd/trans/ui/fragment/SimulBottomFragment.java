/*
 * Drives a panel that listens in the model's target language, shows the recognised text and its
 * translation, and lets the user copy either text or flip the translation view. onCreateView binds
 * the views and listeners. lazyLoad runs once the base class finds the fragment visible. It takes
 * the shared model and recognition component from SimulHomeActivity, creates a translate component
 * bound to this fragment's lifecycle, and starts recognition through startTiming. The recognition
 * callback and the two text watchers are each given this fragment. onDestroy stops recognition,
 * destroys the translator and reports time usage when the activity is time limited.
 */
package com.hd.trans.ui.fragment;

import app.simul.callbacks.SimulBottomClearClickListener;
import app.simul.callbacks.SimulBottomServiceCallback;
import app.simul.callbacks.SimulBottomTextWatcher;
import app.simul.callbacks.SimulBottomInputWatcher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.model.SimultaneousModel;
import com.hd.trans.widgets.VoiceLineViewwhite;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 底部翻译界面
 * */
public class SimulBottomFragment extends SimulBaseFragment implements View.OnClickListener{
    public ImageView closeButton;
    public ImageView rotateButton;
    public LinearLayout voiceIconLayout;
    public TextView beginSpeechText;//开始说话的tips
    public TextView originalText;//原文
    public ImageView copyOriginalButton;//复制原文
    public TextView translationText;//翻译结果
    public ImageView copyTranslatedButton;//复制翻译结果
    public View rootParent;
    public Chronometer  timeChronometer;
    public NestedScrollView originalScroll,transScroll;

    /**
     * Cleared at the start of every startTiming call; setTiming offers a static way to change it.
     */
    public boolean isTiming;
    /**
     * Flipped by each allowed rotate click; it decides whether the next click sets 180° or 360°.
     */
    public boolean rotated;//是否旋转180°
    public ClipboardManager clipboardManager;
    public Toast toast;
    public SimulHomeActivity activity;

    public SimultaneousModel model;
    public HdRecognitionComponent recognitionComponent;
    public HdTranslateComponent translateComponent;
    public View parsingLayout;

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setTiming(SimulBottomFragment fragment, boolean isTiming) {
        fragment.isTiming = isTiming;
        return isTiming;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (SimulHomeActivity) getActivity();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottomclick, container, false);
        closeButton = view.findViewById(R.id.close);
        rotateButton = view.findViewById(R.id.ic_rotate);
        RelativeLayout rotateLayout = view.findViewById(R.id.rotate_layout);
        voiceIconLayout = view.findViewById(R.id.voice_icon);
        beginSpeechText = view.findViewById(R.id.begin_speech);
        originalText = view.findViewById(R.id.original_text);
        timeChronometer = view.findViewById(R.id.time_chronometer);
        VoiceLineViewwhite voiceLineView =  view.findViewById(R.id.voiceWaveView);
        copyOriginalButton = view.findViewById(R.id.copy_original);
        translationText = view.findViewById(R.id.translation);
        copyTranslatedButton = view.findViewById(R.id.copy_translated);
        originalScroll = view.findViewById(R.id.original_scroll);
        parsingLayout = view.findViewById(R.id.parsing_layout);
        transScroll = view.findViewById(R.id.trans_scroll);
        LinearLayout rootLayout = view.findViewById(R.id.root_view);
        rootParent = view.findViewById(R.id.root_parent);
        RelativeLayout topLayout = view.findViewById(R.id.top_layout);

        // The wave_line image must have an AnimationDrawable background, or this cast throws; the
        // animation starts as soon as the view is built.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) view.findViewById(R.id.wave_line)).getBackground();
        animationDrawable.start();

        // Close uses its own listener that holds this fragment; rotate and both copy buttons go to
        // onClick below.
        closeButton.setOnClickListener(new SimulBottomClearClickListener(this));
        rotateButton.setOnClickListener(this);
        copyOriginalButton.setOnClickListener(this);
        copyTranslatedButton.setOnClickListener(this);

        // The background follows the app-wide primary colour, while both copy icons get one fixed
        // tint.
        rootParent.setBackgroundColor(TransInit.getPrimaryColor());
        copyOriginalButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));
        copyTranslatedButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));

        // The watchers receive this fragment, so they can reach its public fields when either text
        // changes.
        translationText.addTextChangedListener(new SimulBottomTextWatcher(this));
        originalText.addTextChangedListener(new SimulBottomInputWatcher(this));
        return view;

    }

    /**
     * 开始计时
     */
    public final void startTiming(){
        // Needs model and recognitionComponent, which lazyLoad assigns. The target language is
        // read at each call, so a changed language applies on the next start.
        isTiming = false;
        timeChronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        timeChronometer.start();
        recognitionComponent.startRecognition(model.getTargetLanguage().getValue(), new SimulBottomServiceCallback(this));
    }

    /**
     * The null checks let cleanup run even if lazyLoad never assigned the components.
     */
    public void releaseComponents() {
        if (recognitionComponent != null)
            recognitionComponent.stopRecognition();
        if (translateComponent != null)
            translateComponent.destroy();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toast != null)
            toast.cancel();
        releaseComponents();
        // Detaches the translate component from this lifecycle after releaseComponents has already
        // destroyed it.
        getLifecycle().removeObserver(translateComponent);
        // Time usage is reported only when the activity marks the session as time limited.
        if (this.activity.timeLimited)
            this.activity.reportTimeUsage();
    }

    @Override
    public void lazyLoad() {
        SimultaneousModel simultaneousModel = activity.simultaneousModel;
        model = simultaneousModel;
        // The tip follows the target language: the name "英语" picks the English prompt, and any
        // other name picks the Chinese one.
        if ("英语".equals(model.getTargetLanguage().getValue().getName())) {
            beginSpeechText.setText("Please start talking");
        } else {
            beginSpeechText.setText("请开始说话吧");
        }

        // The recognition component is taken from the activity; the translate component is new on
        // each load and registered as a lifecycle observer.
        recognitionComponent = this.activity.recognitionComponent;
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Recognition begins as soon as setup finishes, with no tap needed.
        startTiming();
    }

    @Override
    public void onVisibleResume() {
    }

    @Override
    public void onResume() {
        // The super call keeps the base onVisibleResume hook (empty here) and the resume tracking.
        super.onResume();
        // Restarts recognition only when the transcriber reports it has stopped and
        // checkLimit(1033) passes.
        if (recognitionComponent.transcriberStopped){
            if (this.activity.checkLimit(1033)){
                startTiming();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Rotating the translation scroll view by 180° on both X and Y turns it upside down;
        // setting 360° shows it upright again, and rotated records which state is current.
        if (id == R.id.ic_rotate) {
            if (this.activity.checkLimit(1036)){
                if (!rotated){
                    transScroll.setRotationX(180f);
                    transScroll.setRotationY(180f);
                }else {
                    transScroll.setRotationX(360f);
                    transScroll.setRotationY(360f);
                }
                rotated = !rotated;
                // A count-limited activity is told of one use per action that passed its limit
                // check.
                if (this.activity.countLimited)
                    this.activity.reportUsage();
            }
        } else if (id == R.id.copy_original) {
            // checkLimit is evaluated before the empty check, so it still runs when there is no
            // text; an empty view copies nothing.
            if (this.activity.checkLimit(1035) && !TextUtils.isEmpty(originalText.getText())){
                ClipData mClipData = ClipData.newPlainText("Label", originalText.getText());
                clipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(activity, "文字已复制", Toast.LENGTH_SHORT).show();
                if (this.activity.countLimited)
                    this.activity.reportUsage();
            }
        } else if (id == R.id.copy_translated) {
            if (this.activity.checkLimit(1034) && !TextUtils.isEmpty(translationText.getText())){
                ClipData mClipData = ClipData.newPlainText("Label", translationText.getText());
                clipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(activity, "文字已复制", Toast.LENGTH_SHORT).show();
                if (this.activity.countLimited)
                    this.activity.reportUsage();
            }
        }
        // Tracking runs for every click, including clicks a limit check blocked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
