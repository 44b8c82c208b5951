/*
 * Runs the source-language counterpart of the bottom panel: it listens in the model's source
 * language, shows the recognised text and translation, and offers copy and rotate actions. It
 * extends Fragment directly, so there is no lazy loading. onCreateView binds the views, takes the
 * shared model and recognition component from SimulHomeActivity, creates a lifecycle-bound
 * translate component and starts recognition right away. The analytics lifecycle hooks are written
 * out here because the base class is not used. onResume restarts recognition when the transcriber
 * has stopped; onDestroy releases the components and reports time usage when limited.
 */
package com.hd.trans.ui.fragment;

import app.simul.callbacks.SimulTopClickListener;
import app.simul.callbacks.SimulTopServiceCallback;
import app.simul.callbacks.SimulTopTextWatcher;
import app.simul.callbacks.SimulTopInputWatcher;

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
import androidx.fragment.app.Fragment;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.model.SimultaneousModel;
import com.hd.trans.widgets.VoiceLineViewwhite;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulTopFragment extends Fragment implements View.OnClickListener {
    public ImageView closeButton;
    public RelativeLayout rotateLayout;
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
    public boolean isTiming;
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
    public static boolean setTiming(SimulTopFragment fragment, boolean isTiming) {
        fragment.isTiming = isTiming;
        return isTiming;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (SimulHomeActivity) getActivity();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topclick, container, false);
        closeButton = view.findViewById(R.id.close);
        rotateButton = view.findViewById(R.id.ic_rotate);
        rotateLayout = view.findViewById(R.id.rotate_layout);
        voiceIconLayout = view.findViewById(R.id.voice_icon);
        beginSpeechText = view.findViewById(R.id.begin_speech);
        originalText = view.findViewById(R.id.original_text);
        timeChronometer = view.findViewById(R.id.time_chronometer);
        VoiceLineViewwhite voiceLineView =  view.findViewById(R.id.voiceWaveView);
        copyOriginalButton = view.findViewById(R.id.copy_original);
        translationText = view.findViewById(R.id.translation);
        copyTranslatedButton = view.findViewById(R.id.copy_translated);
        originalScroll = view.findViewById(R.id.original_scroll);
        transScroll = view.findViewById(R.id.trans_scroll);
        rootParent = view.findViewById(R.id.root_parent);
        parsingLayout = view.findViewById(R.id.parsing_layout);

        // The wave_line background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) view.findViewById(R.id.wave_line)).getBackground();
        animationDrawable.start();

        // Close goes to SimulTopClickListener, which holds this fragment; rotate and both copy
        // buttons use onClick.
        closeButton.setOnClickListener(new SimulTopClickListener(this));
        rotateButton.setOnClickListener(this);
        copyOriginalButton.setOnClickListener(this);
        copyTranslatedButton.setOnClickListener(this);

        rootParent.setBackgroundColor(TransInit.getPrimaryColor());
        copyOriginalButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));
        copyTranslatedButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));
        // Both watchers are given this fragment, so they can reach its public fields when the text
        // changes.
        translationText.addTextChangedListener(new SimulTopTextWatcher(this));
        originalText.addTextChangedListener(new SimulTopInputWatcher(this));

        // The model and recognition component must be assigned before startTiming below, which
        // reads both.
        model =   activity.simultaneousModel;
        recognitionComponent = activity.recognitionComponent;
        // A fresh translate component is created with each view and follows this fragment's
        // lifecycle as an observer.
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);

        // The prompt follows the source language: the name "英语" selects the English tip, and any
        // other name the Chinese one.
        if ("英语".equals(model.getSourceLanguage().getValue().getName())) {
            beginSpeechText.setText("Please start talking");
        } else {
            beginSpeechText.setText("请开始说话吧");
        }
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Recognition starts during view creation, before the fragment is resumed.
        startTiming();
        return view;
    }

    /**
     * 开始计时
     */
    public final void startTiming() {
        // The source language is read from the model at each call, so a changed language applies
        // on the next start.
        isTiming = false;
        timeChronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        timeChronometer.start();
        recognitionComponent.startRecognition(model.getSourceLanguage().getValue(), new SimulTopServiceCallback(this));
    }

    /**
     * The null checks let onDestroy release whatever was actually assigned.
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
        // Detaches the translate component after releaseComponents has destroyed it.
        getLifecycle().removeObserver(translateComponent);
        // Time usage is reported only when the activity marks the session as time limited.
        if (this.activity.timeLimited)
            this.activity.reportTimeUsage();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first one included. Recognition restarts only when the
        // transcriber reports stopped and checkLimit(1033) passes.
        if (recognitionComponent.transcriberStopped){
            if (this.activity.checkLimit(1033)){
                startTiming();
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Here the whole rotate_layout turns, not just the translation scroll view: 180° on X and
        // Y flips it upside down, 360° sets it upright, and rotated tracks the state.
        if (id == R.id.ic_rotate) {
            if (this.activity.checkLimit(1036)){
                if (!rotated){
                    rotateLayout.setRotationX(180f);
                    rotateLayout.setRotationY(180f);
                }else {
                    rotateLayout.setRotationX(360f);
                    rotateLayout.setRotationY(360f);
                }
                rotated = !rotated;
                // A count-limited activity is told of one use per action that passed its limit
                // check.
                if (this.activity.countLimited)
                    this.activity.reportUsage();
            }
        } else if (id == R.id.copy_original) {
            // checkLimit runs before the empty check, so it is called even with no text; empty
            // text is never copied.
            if (this.activity.checkLimit(1035) && !TextUtils.isEmpty(originalText.getText())){
                ClipData mClipData = ClipData.newPlainText("Label", originalText.getText());
                clipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(activity, "文字已复制", Toast.LENGTH_SHORT).show();
                if (this.activity.countLimited)
                    this.activity.reportUsage();
            }
        } else if (id == R.id.copy_translated) {
            // The translated text follows the same rule, with its own checkLimit(1034).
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

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Only passes the change to the tracker; recognition is neither started nor stopped here.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
