/*
 * Runs the text translation home screen. initData binds the views, makes this activity the click
 * handler for every button, gets a HomeTextModel view model and ends with setupObservers, which
 * links the model's languages, translate state and picked record to the UI. onResume reloads saved
 * records off the main thread and shows at most three of them. The translate, history, copy and
 * share actions each call checkLimit before acting and consumeLimit after. Those two calls share
 * the limitCode field and the static limitListener, which open() sets before the screen starts.
 */
package com.hd.trans.ui.activity;

import app.ui.dialog.ShareSheetParams;
import app.languages.LabelPair;
import app.share.ShareManager;
import app.ui.listener.HomeHistoryItemClickListener;
import app.ui.listener.TextTranslateCallback;
import app.util2.KeyboardWatcher;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.bean.HomeTextModel;
import androidx.activity.result.ActivityResultLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Every tap goes through onClick, which branches on the view id; initData registers this activity
 * as the listener on each clickable view.
 */
public class TextHomeActivity extends BaseActivity implements View.OnClickListener {

    // ========= ui view =============
    public ImageView backButton;
    /**
     * These view fields are null until initData runs findViewById, so nothing that touches them
     * may run before it.
     */
    public TextView fromLanguageView, clearButton, translateButton, moreText, toLanguageView;
    public ImageView exchangeIcon, shareIcon, moreArrow;
    public EditText inputEdit;
    public RecyclerView recyclerView;
    public RelativeLayout resultContent, resultLayout;
    public LinearLayout copyLayout, shareLayout, moreLayout, historyLayout;
    public TextView resultText;

    // Last usage code checked, consumed afterwards by consumeLimit()
    public int limitCode;

    /**
     * Created lazily in setupObservers and kept for the life of the activity.
     */
    public KeyboardWatcher keyboardHelper;
    /**
     * In the begin branch of onClick these are compared with the current input and language codes
     * to detect a repeated request; the two code fields are written just before each translation
     * call.
     */
    public String lastInput, lastToCode, lastFromCode;

    // ============= record ==========
    public boolean hasRecords = true;
    /**
     * Holds the latest records from loadRecords, at most three; the repeat shortcut in onClick
     * reads its item 0 as the newest record.
     */
    public RecordTextAdapter recordAdapter;

    // true while picking the source language, false for the target language
    public boolean pickingFrom = true;

    /**
     * Cancelled in onDestroy when set.
     */
    public Toast toast;
    /**
     * Built on the first share tap and shown again on later taps, so its item listener is created
     * once.
     */
    public ShareDialog shareDialog;
    /**
     * Filled in initData in the order Word, text, PDF; the position switch in the share listener
     * relies on that order.
     */
    public ArrayList<LabelPair> shareItems;
    /**
     * Created on the first export selection, not in initData.
     */
    public ShareManager exporter;
    /**
     * Copied to the clipboard and used as the translated half of every export.
     */
    public String translationResult;
    /**
     * Cached so currentTimeStamp creates the formatter only once.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Static so that the instance started by open() can read it; when it is null, checkLimit lets
     * every action through and consumeLimit does nothing.
     */
    public static Limit4UseListenner limitListener;
    /**
     * Obtained in initData; setupObservers, loadRecords and onClick all assume it is set.
     */
    public HomeTextModel homeModel;

    /**
     * Static flag taken from the intent in initData; it selects the default languages, the record
     * filter, the usage codes, the styling and the tracking label.
     */
    public static boolean isNation;
    /**
     * Added as a lifecycle observer in initData and removed in onDestroy.
     */
    public HdTranslateComponent translateComponent;

    /**
     * Registered while the field is initialised, which meets the rule that result launchers must
     * exist before the activity starts.
     */
    public ActivityResultLauncher<Intent> historyLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A record was picked in the history screen
        if (result.getResultCode() == 10101 && result.getData() != null) {
            Intent intent = result.getData();
            // Setting the operate record triggers the applyRecord observer registered in
            // setupObservers.
            homeModel.setOperateRecord(homeModel.getListTranslateRecord().getValue().get(intent.getIntExtra("History_index", 0)));
        }
    });


    /**
     * Shows the target language name.
     *
     * @param toLan
     */
    private void showToLanguage(SolneRoLanguage toLan) {
        // A null language is ignored, so the label keeps its previous text.
        if (toLan != null) {
            toLanguageView.setText(toLan.getName());
        }
    }

    /**
     * @param context
     * @param listener limit listener
     * @param b        isNation
     */
    public static void open(Context context, Limit4UseListenner listener, boolean b) {
        // The listener is stored before the activity starts, and the nation flag travels as the
        // is_nation extra that initData reads back.
        limitListener = listener;
        Intent intent = new Intent(context, TextHomeActivity.class);
        intent.putExtra("is_nation", b);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_home;
    }

    /**
     * Must run after the views and homeModel exist, which is why initData calls it last.
     */
    public final void setupObservers() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty input tints the translate and clear buttons with the primary color;
                // empty input greys the clear text and removes both tints.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    translateButton.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
                    clearButton.setTextColor(TransInit.getPrimaryColor());
                    clearButton.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
                } else {
                    clearButton.setTextColor(getResources().getColor(R.color.bg_unselect));
                    translateButton.setBackgroundTintList(null);
                    clearButton.setBackgroundTintList(null);
                }
                // Every text change re-enables the three controls, including the setText calls in
                // applyRecord and in the repeat shortcut.
                translateButton.setEnabled(true);
                clearButton.setEnabled(true);
                inputEdit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Show the cursor only while the soft keyboard is visible
        if (keyboardHelper == null) {
            // Reused when it already exists, so a second call only replaces the listener.
            keyboardHelper = new KeyboardWatcher(this);
        }
        keyboardHelper.setListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                inputEdit.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden(int lastKnownHeight) {
                inputEdit.setCursorVisible(false);
            }
        });

        // The observers are attached before the defaults below are set, so the default names reach
        // the labels through showFromLanguage and showToLanguage.
        homeModel.getLanguageFrom().observe(this, this::showFromLanguage);
        homeModel.getLanguageTo().observe(this, this::showToLanguage);
        homeModel.getTranslateState().observe(this, this::updateTranslateState);

        // Default language pair
        if (isNation) {
            // Both pairs look up languages by name in the database; if a lookup returns null, the
            // matching label keeps its layout text.
            homeModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("中文"));
            homeModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("藏语"));
        } else {
            homeModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("中文"));
            homeModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("英语"));
        }
        // State 0 hides the result layout and refreshes the visibility of the history section.
        homeModel.setTranslateState(0);

        // applyRecord dereferences the record, so only non-null records may be posted to the
        // operate record.
        homeModel.getOperateRecord().observe(this, this::applyRecord);
    }


    public final void loadRecords() {
        // The database query runs inside the emitter, so subscribeOn below moves it onto the io
        // scheduler.
        ObservableOnSubscribe subscriber = emitter -> {
            List<TranslateRecord> output = DataBaseMgr.getInstance().getAllRecords(false, isNation);
            emitter.onNext(output);
            emitter.onComplete();
        };
        // Results arrive on the main thread, and bindToLifecycle disposes the subscription when
        // the lifecycle ends.
        Observable.create(subscriber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        List<TranslateRecord> data = (List<TranslateRecord>) o;
                        // The full list goes into the model even when only part of it is shown, so
                        // the history launcher's index refers to this list.
                        homeModel.setListTranslateRecord(data);
                        if(data!=null&& data.size()>0){
                            hasRecords = true;
                            // Only the latest three records are shown here
                            if(data.size()>3){
                                // subList gives a view of the first three items; with 10 records
                                // the adapter receives indices 0, 1 and 2.
                                List<TranslateRecord> imglist = data.subList(0, 3);
                                recordAdapter.setNewInstance(imglist);
                            }else{
                                recordAdapter.setNewInstance(data);
                            }
                        }else{
                            // A false value makes the next updateTranslateState hide the history
                            // section.
                            hasRecords = false;
                            recordAdapter.setNewInstance(null);
                        }
                        // State 0 is re-posted to refresh the history section, but not while a
                        // result is shown, because state 0 would hide it.
                        if(((int) homeModel.getTranslateState().getValue()) != 2){
                            homeModel.setTranslateState(0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Current time, used as export file name.
     *
     * @return formatted time
     */
    public String currentTimeStamp() {
        // With the pattern yyyyMMdd_HHmmss the name is always 15 characters: 8 date digits, an
        // underscore and 6 time digits.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }
        long currentTime = new Date().getTime();
        return dateFormat.format(currentTime);
    }

    // 0: idle, 1: translating, 2: result shown
    public final void updateTranslateState(int state) {
        // State 0 is idle, 1 is translating and 2 is result shown; any other value only updates
        // the history section below.
        switch (state) {
            case 0:
                translateButton.setEnabled(true);
                clearButton.setEnabled(true);
                inputEdit.setEnabled(true);
                resultLayout.setVisibility(View.GONE);
                break;

            case 1:
                // While a request runs, the input and both buttons are disabled so no second
                // request can start.
                translateButton.setEnabled(false);
                clearButton.setEnabled(false);
                inputEdit.setEnabled(false);
                break;

            case 2:
                translateButton.setEnabled(true);
                inputEdit.setEnabled(true);
                clearButton.setEnabled(true);
                resultLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The history section shows only when the adapter exists and the last load found records.
        if (recordAdapter != null && hasRecords) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the source language name.
     *
     * @param fromLan
     */
    private void showFromLanguage(SolneRoLanguage fromLan) {
        if (fromLan != null) {
            fromLanguageView.setText(fromLan.getName());
        }
    }

    public final void showLanguageDialog() {
        // The dialog gets the current pair and pickingFrom; the fromSelected value in its callback
        // decides which side setLanguage changes.
        SelectLanguageDialog.newInstance(homeModel.getLanguageFrom().getValue(), homeModel.getLanguageTo().getValue(), pickingFrom, false, isNation)
                .setOnLanguageChangedListener((language, fromSelected) -> setLanguage(language, fromSelected))
                .show(getSupportFragmentManager(), TextHomeActivity.class.getSimpleName());
    }

    private void setLanguage(SolneRoLanguage language, boolean fromSet) {
        if (fromSet) {
            homeModel.setLanguageFrom(language);
        } else {
            homeModel.setLanguageTo(language);
        }
        // Each pick is also saved through addLanguageRecord.
        DataBaseMgr.getInstance().addLanguageRecord(language, false);
    }

    private void applyRecord(TranslateRecord record) {
        // Restores the pair and both texts, then posts state 2 so the result layout shows; the
        // setText on inputEdit also fires the TextWatcher.
        homeModel.setLanguageFrom(record.getLanguageFrom());
        homeModel.setLanguageTo(record.getLanguageTo());
        inputEdit.setText(record.getContentOrig());
        resultText.setText(record.getContentTranslate());
        homeModel.setTranslateState(2);
    }

    /**
     * Stores the code for consumeLimit, then allows the action when there is no listener, when
     * rule passes, or when the local count is above zero. Example: rule(1025) false and count 2
     * gives true; count 0 calls intercept and gives false.
     */
    public final boolean checkLimit(int code) {
        limitCode = code;
        if (limitListener == null) {
            return true;
        }
        if (!limitListener.rule(code)) {
            // Free uses left locally?
            Limit4UseBean limitRecord = DataBaseMgr.getInstance().getLimit2Code(code);
            if (limitRecord != null && limitRecord.getCount() > 0) {
                return true;
            }
            limitListener.intercept(code);
            return false;
        }
        return true;
    }

    public final void consumeLimit() {
        // Checks rule again for the stored limitCode, so it must follow checkLimit for the same
        // action. Only when rule fails and the count is positive does it decrement and report the
        // re-read count; for example, 2 becomes 1 and success(code, 1, 0L) is called.
        Limit4UseListenner listener = limitListener;
        if (listener != null && !listener.rule(limitCode)) {
            Limit4UseBean limitRecord = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limitRecord != null && limitRecord.getCount() > 0) {
                DataBaseMgr.getInstance().subLimitCount(limitRecord);
                limitListener.success(limitCode, DataBaseMgr.getInstance().getLimit2Code(limitCode).getCount(), 0L);
            }
        }
    }

    public String formatResult(String original, String translation) {
        // Passes the labelled original and translation to concatFour, with CRLF after each label
        // and between the two parts.
        return ConcatUtils.concatFour("原文:\r\n", original, "\r\n译文:\r\n", translation);
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one of the ids registered in initData.
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.tv_from) {
            // pickingFrom must be set before showLanguageDialog reads it.
            pickingFrom = true;
            showLanguageDialog();
            homeModel.setTranslateState(0);
        } else if (i == R.id.tv_to) {
            pickingFrom = false;
            showLanguageDialog();
            homeModel.setTranslateState(0);
        } else if (i == R.id.icon_exchange) {
            // The swap uses a temporary value and writes both LiveData values directly on the main
            // thread, which updates both labels through their observers.
            SolneRoLanguage temp = homeModel.getLanguageFrom().getValue();
            homeModel.getLanguageFrom().setValue(homeModel.getLanguageTo().getValue());
            homeModel.getLanguageTo().setValue(temp);
            homeModel.setTranslateState(0);
        } else if (i == R.id.clear_text) {
            inputEdit.setText("");
            resultText.setText("");
            homeModel.setTranslateState(0);
        } else if (i == R.id.begin) {
            // The limit is checked before the empty-input test, so tapping with no text can still
            // call intercept.
            if (!checkLimit(isNation ? 1037 : 1025)) {
                return;
            }

            String input = inputEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }

            // Same text and languages as last time: show the latest record instead of translating again
            if (input.equals(lastInput) &&
                    homeModel.getLanguageTo().getValue().getTranslateCode().equals(lastToCode) &&
                    homeModel.getLanguageFrom().getValue().getTranslateCode().equals(lastFromCode)) {
                // Only the newest record is replayed; with an empty adapter nothing changes, but
                // the method still returns without translating.
                if (recordAdapter.getData().size() >= 1) {
                    TranslateRecord recordResult = recordAdapter.getData().get(0);
                    if (recordResult != null) {
                        inputEdit.setText(recordResult.getContentOrig());
                        resultText.setText(recordResult.getContentTranslate());
                        // Both languages are looked up again in the database by the names stored
                        // in the record.
                        homeModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(recordResult.getLanguageFrom().getName()));
                        homeModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(recordResult.getLanguageTo().getName()));
                        homeModel.setTranslateState(2);
                    }
                    Toast.makeText(TextHomeActivity.this, "已完成对应翻译", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // These codes are saved before the request so that an identical later tap takes the
            // shortcut above.
            lastToCode = homeModel.getLanguageTo().getValue().getTranslateCode();
            lastFromCode = homeModel.getLanguageFrom().getValue().getTranslateCode();
            // The start time is recorded and the progress dialog shown before the request;
            // TextTranslateCallback receives this activity and the input.
            startTime = SystemClock.elapsedRealtime();
            dialogHelper.showDialog("翻译中...", null, null);
            translateComponent.translationText(input,
                    homeModel.getLanguageFrom().getValue().getTranslateCode(),
                    homeModel.getLanguageTo().getValue().getTranslateCode(),
                    new TextTranslateCallback(TextHomeActivity.this, input));
        } else if (i == R.id.more_layout) {
            // The history screen gets the same is_nation flag so it can filter its records the
            // same way.
            Intent intent = new Intent(TextHomeActivity.this, TextHistoryActivity.class);
            intent.putExtra("is_nation", isNation);
            if (checkLimit(isNation ? 1038 : 1026)) {
                // consumeLimit runs right after launch, before any result comes back.
                historyLauncher.launch(intent, null);
                consumeLimit();
            }
        } else if (i == R.id.copy_layout) {
            // Copying has its own usage code for each value of isNation.
            if (!checkLimit(isNation ? 1039 : 1020)) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("翻译结果", translationResult);
            cm.setPrimaryClip(clipData);
            Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show();
            consumeLimit();
        } else if (i == R.id.share_layout) {
            // Once built, the dialog is shown again and the setup below is skipped.
            if (shareDialog != null) {
                shareDialog.show(getSupportFragmentManager(), TextHomeActivity.class.getSimpleName());
                return;
            }
            ShareSheetParams param = new ShareSheetParams();
            if (shareItems != null) {
                param.items = shareItems;
            }
            param.maxItems = TransInit.getPrimaryColor();
            param.itemClickListener = new ShareDialog.OnShareItemListener() {

                @Override
                public void onShareItemSelected(Dialog dialog, ShareResultAdapter viewItem, int position) {
                    // Built from the application context and this activity on the first selection.
                    if (exporter == null) {
                        exporter = new ShareManager((Application) TransInit.getTransApplicationContext(), Objects.requireNonNull(TextHomeActivity.this));
                    }
                    // 0: Word, 1: text, 2: PDF
                    switch (position) {
                        // Positions follow the order of shareItems; each export uses its own usage
                        // code, file name suffix and type constant.
                        case 0:
                            if (checkLimit(1021)) {
                                exporter.share(formatResult(lastInput, translationResult), currentTimeStamp() + ".doc", 2);
                                consumeLimit();
                            }
                            break;
                        case 1:
                            if (checkLimit(1022)) {
                                exporter.share(formatResult(lastInput, translationResult), currentTimeStamp(), 7);
                                consumeLimit();
                            }
                            break;
                        case 2:
                            if (checkLimit(1023)) {
                                exporter.share(formatResult(lastInput, translationResult), currentTimeStamp() + ".pdf", 6);
                                consumeLimit();
                            }
                            break;
                    }
                    // The dialog closes whatever the limit check decided.
                    dialog.dismiss();
                }
            };
            // The same isNation flag is passed so the dialog matches the screen's mode.
            shareDialog = new ShareDialog(param, isNation);
            shareDialog.show(getSupportFragmentManager(), TextHomeActivity.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any toast, detaches the three LiveData observers and removes translateComponent
        // from the lifecycle.
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
        }

        homeModel.getTranslateState().removeObservers(this);
        homeModel.getLanguageFrom().removeObservers(this);
        homeModel.getLanguageTo().removeObservers(this);
        getLifecycle().removeObserver(translateComponent);
    }

    @Override
    public void onResume() {
        // Records reload every time the screen resumes, for example after returning from the
        // history screen.
        loadRecords();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tracked screen name changes with isNation.
        TransInit.getTrackerListener().view((isNation ? "民族语言翻译" : "文本翻译") + "首页");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first because everything below depends on it; it is false when the extra is
        // missing.
        isNation = getIntent().getBooleanExtra("is_nation", false);

        // The component is added as a lifecycle observer, and onDestroy removes it.
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);

        backButton = (ImageView) findViewById(R.id.back);
        fromLanguageView = (TextView) findViewById(R.id.tv_from);
        toLanguageView = (TextView) findViewById(R.id.tv_to);
        exchangeIcon = (ImageView) findViewById(R.id.icon_exchange);
        inputEdit = (EditText) findViewById(R.id.input_edit);
        clearButton = (TextView) findViewById(R.id.clear_text);
        translateButton = (TextView)findViewById(R.id.begin);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        moreLayout = (LinearLayout) findViewById(R.id.more_layout);
        moreText = (TextView) findViewById(R.id.more_text);
        moreArrow = (ImageView) findViewById(R.id.more_arrow);
        shareIcon = (ImageView) findViewById(R.id.img_share);
        recyclerView = (RecyclerView) findViewById(R.id.text_recycler);
        resultContent = (RelativeLayout) findViewById(R.id.result_content);
        resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        resultText = (TextView) findViewById(R.id.result_text);
        copyLayout = (LinearLayout) findViewById(R.id.copy_layout);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);

        backButton.setOnClickListener(this);
        fromLanguageView.setOnClickListener(this);
        toLanguageView.setOnClickListener(this);
        exchangeIcon.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        // The view model is fetched before setupObservers, which observes its LiveData.
        homeModel = new ViewModelProvider(TextHomeActivity.this).get(HomeTextModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty until loadRecords fills it; HomeHistoryItemClickListener receives this
        // activity.
        recordAdapter = new RecordTextAdapter(null);
        recordAdapter.setOnItemClickListener(new HomeHistoryItemClickListener(this));
        recyclerView.setAdapter(recordAdapter);
        // Export options of the share dialog
        shareItems = new ArrayList<>();

        // Added in the order the share listener's position switch expects: Word at 0, text at 1,
        // PDF at 2.
        shareItems.add(new LabelPair(R.mipmap.text_icon_share_word, getResources().getString(R.string.export_word)));
        shareItems.add(new LabelPair(R.mipmap.text_icon_share_txt, getResources().getString(R.string.export_txt)));
        shareItems.add(new LabelPair(R.mipmap.text_icon_share_pdf, getResources().getString(R.string.export_pdf)));

        // Nation mode changes the result backgrounds and the share icon.
        if (isNation) {
            resultContent.setBackgroundResource(R.drawable.shape_corner_ffffff_x10);
            resultLayout.setBackgroundResource(R.drawable.shape_corner_ffffff_x10);
            shareIcon.setImageResource(R.mipmap.icon_text_share2);
        }
        moreText.setTextColor(TransInit.getPrimaryColor());
        moreArrow.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));

        // Called last so that every view, the adapter and homeModel already exist.
        setupObservers();
    }

}
