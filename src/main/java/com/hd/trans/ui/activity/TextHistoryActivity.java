/*
 * Shows saved text-translation records in a list and lets the user clear them. initData reads the
 * "is_nation" flag and sets up the views and the adapter, which starts empty. Each onResume
 * reloads the records from DataBaseMgr on an IO thread and hands them to the adapter on the main
 * thread. The clear action runs through a ConfirmDialog that is built on first use; it empties the
 * adapter, deletes the same records from the database and closes the screen.
 */
package com.hd.trans.ui.activity;

import app.ui.listener.HistoryItemClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.ui.dialog.DialogParams;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.List;

public class TextHistoryActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    public RecordTextAdapter adapter;
    public ConfirmDialog confirmDialog;//清空历史记录的提示框
    public TextView rightText;

    public static final int INITIAL_STATE = View.VISIBLE;
    public ImageView iconView;
    /**
     * Passed to getAllRecords on every load, so this screen only lists and clears records matching
     * this flag.
     */
    public boolean isNation = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to false when the intent carries no "is_nation" extra.
        isNation = getIntent().getBooleanExtra("is_nation",false);

        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.tilte);
        rightText = findViewById(R.id.right_text);
        recyclerView = findViewById(R.id.recycler);
        iconView = findViewById(R.id.icon);
        iconView.setOnClickListener(this);

        titleText.setText(getResources().getString(R.string.history_text));
        rightText.setText(getResources().getString(R.string.clean_history));
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);

        //recycler设置一下
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //翻译历史记录的适配器
        adapter = new RecordTextAdapter(null);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryItemClickListener(TextHistoryActivity.this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_history;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        //从数据库加载历史数据
        loadHistory();
        super.onResume();
    }

    private void loadHistory() {
        ObservableOnSubscribe subscriber = emitter -> queryRecords(emitter);
        // The query runs on the IO scheduler and results arrive on the main thread, where touching
        // the adapter is allowed; bindToLifecycle ties the subscription to the activity lifecycle.
        Observable.create(subscriber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object value) {
                        // The single value is the List emitted by queryRecords, so this raw cast
                        // matches what is sent.
                        List translateRecords = (List) value;
                        adapter.setNewData(translateRecords);
                    }

                    // A failed query is ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void queryRecords(ObservableEmitter emitter) throws Exception {
        List<TranslateRecord> recordList = DataBaseMgr.getInstance().getAllRecords(false, isNation);
        // Emits exactly one list and then completes, so onNext replaces the adapter data once per
        // load.
        emitter.onNext(recordList);
        emitter.onComplete();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the icon and the right-hand text open the same clear-history confirmation.
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.icon || viewId == R.id.right_text) {
            // The dialog is created once and reused on later taps.
            if (confirmDialog != null) {
                confirmDialog.show(getSupportFragmentManager(), TextHistoryActivity.class.getSimpleName());
            } else {
                DialogParams params = new DialogParams();
                params.text = getResources().getString(R.string.confirm_tip);
                params.confirmColor = TransInit.getPrimaryColor();
                params.customConfirmColor = true;
                params.cancelCallback = new ConfirmDialog.OnDialogReadyListener() {
                    // The adapter's list is read before setNewInstance(null) replaces it, so
                    // deleteRecords receives exactly the records that were on screen, filtered by
                    // isNation.
                    @Override
                    public void onDialogReady(Dialog dialog) {
                        // 清空历史记录
                        List<TranslateRecord> recordList = adapter.getData();
                        //适配器清空
                        adapter.setNewInstance(null);
                        //移除尾部视图
                        adapter.removeAllFooterView();

                        //数据库清空
                        DataBaseMgr.getInstance().deleteRecords(recordList);

                        Toast.makeText(TextHistoryActivity.this, "已清空所有历史记录", Toast.LENGTH_SHORT).show();
                        // The screen closes after clearing instead of showing an empty list.
                        finish();
                    }
                };
                confirmDialog = new ConfirmDialog(params);
                confirmDialog.show(getSupportFragmentManager(), TextHistoryActivity.class.getSimpleName());
            }
        }
        // Every click, including back, is reported to Sensors Data analytics after it has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
