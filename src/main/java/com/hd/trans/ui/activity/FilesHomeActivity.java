/*
 * Entry screen for document translation that wires one action: tapping the get_files view opens
 * PickingFileActivity, and the tap is also reported to the Sensors click tracker.
 */
package com.hd.trans.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hd.trans.R;
import com.hd.trans.files.aty.PickingFileActivity;
import com.hd.trans.ui.base.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  文档翻译入口页
 *
 */
public class FilesHomeActivity extends BaseActivity implements View.OnClickListener {

    public View getFilesView;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView back = findViewById(R.id.back);
        View leftBt = findViewById(R.id.left_bt);
        View rightBt = findViewById(R.id.right_bt);
        View tvFrom = findViewById(R.id.tv_from);
        View tvTo = findViewById(R.id.tv_to);
        // get_files is kept in a field and receives this activity as its click listener, so its
        // taps reach onClick below.
        getFilesView = findViewById(R.id.get_files);
        getFilesView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_files_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
    }

    /**
     * onClick does not check which view was tapped, so any view registered with this listener
     * opens the picker. Each tap starts a new PickingFileActivity and is then passed to
     * SensorsDataAutoTrackHelper for click tracking; the annotation marks the method for the same
     * SDK.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
               startActivity(new Intent(FilesHomeActivity.this, PickingFileActivity.class));
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
