/*
 * Provides the starting screen, where the source and target languages are chosen and one of two
 * start areas is tapped. onCreateView binds the views and click listeners. lazyLoad runs once the
 * fragment is visible. It takes the shared SimultaneousModel from SimulHomeActivity and observes
 * its two language LiveData values, so the language buttons, start labels and tips redraw whenever
 * either language changes. A tap on the top or bottom area asks the activity to show fragment 1 or
 * 2. The swap icon exchanges the two languages in the model, and the observers then update the
 * labels.
 */
package com.hd.trans.ui.fragment;

import app.simul.callbacks.SimulNormalBackClickListener;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.framework.click.SingleClick;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.model.SimultaneousModel;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 默认的翻译界面
 */
public class SimulNormalFragment extends SimulBaseFragment implements View.OnClickListener {
    public ImageView backButton;//返回按钮
    public TextView topButton,bottomButton;//顶部与底部的开始按钮
    public TextView topTip, bottomTip;//左右按钮下面的提示
    public RelativeLayout bottomLayout,topLayout;//上下按钮
    public TextView fromText, toText;//转换语言按钮上文字
    public LinearLayout leftButton,rightButton;//转换语言按钮
    public ImageView exchangeIcon;//交换语言的图标
    public SimulHomeActivity activity;
    public SimultaneousModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (SimulHomeActivity) getActivity();
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.activity_simultaneous_home, container, false);
        backButton = view.findViewById(R.id.back);
        topButton = view.findViewById(R.id.top_button);
        bottomButton = view.findViewById(R.id.bottom_button);
        topTip = view.findViewById(R.id.top_tip);
        bottomTip = view.findViewById(R.id.bottom_tip);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        topLayout = view.findViewById(R.id.top_layout);
        fromText = view.findViewById(R.id.tv_from);
        toText = view.findViewById(R.id.tv_to);
        leftButton = view.findViewById(R.id.left_bt);
        rightButton = view.findViewById(R.id.right_bt);
        exchangeIcon = view.findViewById(R.id.icon_exchange);
        // 点击返回
        backButton.setOnClickListener(new SimulNormalBackClickListener(this));

        topLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        // Both language buttons and the swap icon share one listener marked @SingleClick; the two
        // start areas go to onClick.
        leftButton.setOnClickListener(toolbarClickListener);
        exchangeIcon.setOnClickListener(toolbarClickListener);
        rightButton.setOnClickListener(toolbarClickListener);
        // Both start areas are tinted with the app primary colour.
        topLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        bottomLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        return view;
    }

    /**
     * Uses model, which lazyLoad assigns, for the swap.
     */
    public View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @SingleClick
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_bt) {
                // 点击左边的语言 设置源语言
                activity.showLanguageDialog(true);
            } else if (id == R.id.right_bt) {
                // 点击右边的语言 设置目标语言
                activity.showLanguageDialog(false);
            } else if (id == R.id.icon_exchange) {
                // 交换语言
                SolneRoLanguage lance = model.getSourceLanguage().getValue();
                // The source was kept in lance first, so a source of A and a target of B become B
                // and A; each setValue notifies its observer from lazyLoad.
                model.getSourceLanguage().setValue(model.getTargetLanguage().getValue());
                model.getTargetLanguage().setValue(lance);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both observers were registered in lazyLoad with this fragment as owner, so removing by
        // owner drops them.
        model.getSourceLanguage().removeObservers(SimulNormalFragment.this);
        model.getTargetLanguage().removeObservers(SimulNormalFragment.this);
    }

    @Override
    public void lazyLoad() {
        //设置初始语言
        model =  activity.simultaneousModel;
        // With the fragment as lifecycle owner, the observer gets the current value once started,
        // so the labels fill in without a separate first set.
        model.getSourceLanguage().observe(this, new Observer<SolneRoLanguage>() {
            @Override
            public void onChanged(SolneRoLanguage language) {
                // A null language leaves the labels as they were; the target observer below does
                // the same.
                if (language != null) {
                    fromText.setText(language.getName());
                    topButton.setText(language.getName());
                    // The tip is the fixed prefix followed by the language name.
                    topTip.setText(ConcatUtils.newBuilderWith("点击按钮开始说")
                            .append(language.getName())
                            .toString());
                }
            }
        });
        model.getTargetLanguage().observe(this, new Observer<SolneRoLanguage>() {
            @Override
            public void onChanged(SolneRoLanguage language) {
                if (language != null) {
                    toText.setText(language.getName());
                    bottomButton.setText(language.getName());
                    bottomTip.setText(ConcatUtils.newBuilderWith("点击按钮开始说")
                            .append(language.getName())
                            .toString());
                }
            }
        });
    }

    @Override
    public void onVisibleResume() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Both areas share the limit check checkLimit(1033); top_layout requests fragment 1 and
        // bottom_layout requests fragment 2.
        if (id == R.id.top_layout) {
            if (this.activity.checkLimit(1033)){
                activity.showFragment(1);
            }
        } else if (id == R.id.bottom_layout) {
            if (this.activity.checkLimit(1033)){
                activity.showFragment(2);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
