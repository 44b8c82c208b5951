/*
 * Home screen that shows translation modules in a two-column grid. initData builds a list of
 * HomeIconBean entries, each with an icon resource, a label string, a colour hex and, for some
 * entries, an activity class. It then hands the list to HomeAdapter on the home_recycler
 * RecyclerView. The text, voice and simultaneous entries and the final text entry carry
 * TextHomeActivity, VoiceHomeActivity or SimulHomeActivity. The photograph, document, AR, video,
 * audio and paint entries use the constructor without a class, so what a tap on them does is left
 * to HomeAdapter.
 */
package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.ui.adapter.HomeAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.bean.HomeIconBean;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    public ArrayList<HomeIconBean> homeModules;

    public RecyclerView homeRecycler;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Ten entries are added in this order. The first and last share the text icon and colour
        // and both name TextHomeActivity, but they take their labels from different string
        // resources.
        homeModules = new ArrayList<>();
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_text,getResources().getString(R.string.text_translate),"#0A6BFC", TextHomeActivity.class));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_voice,getResources().getString(R.string.voice_translate),"#404DDF", VoiceHomeActivity.class));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_simultaneous,getResources().getString(R.string.simultaneous_translate),"#7572FF", SimulHomeActivity.class));
        // From here through the paint entry, the four-argument constructor is used, so these
        // entries name no target activity.
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_photograph,getResources().getString(R.string.photograph_translate),"#0050FC"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_document,getResources().getString(R.string.document_translate),"#0A6BFC"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_ar,getResources().getString(R.string.ar_translate),"#404DDF"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_video,getResources().getString(R.string.video_translate),"#7572FF"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_audio,getResources().getString(R.string.audio_translate),"#0050FC"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_paint,getResources().getString(R.string.paint_translate),"#0A6BFC"));
        homeModules.add(new HomeIconBean(R.mipmap.icon_home_module_text,getResources().getString(R.string.text_mzyy_translate),"#0A6BFC", TextHomeActivity.class));

        LinearLayout homeFile = findViewById(R.id.home_file);
        homeRecycler = findViewById(R.id.home_recycler);

        // 设置 RecyclerView 显示2列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // With the default vertical orientation, GridLayoutManager fills rows left to right, two
        // cells per row.
        homeRecycler.setLayoutManager(layoutManager);
        // homeModules is passed to the adapter only after all ten entries have been added.
        HomeAdapter adapter = new HomeAdapter(this, homeModules);
        homeRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


}
