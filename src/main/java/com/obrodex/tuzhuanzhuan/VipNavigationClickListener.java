/*
 * On click, records an analytics page name, clears the shared first and second strings, and sends
 * a cashier event when the first string is non-empty. It then routes from the activity to /app/vip
 * and reports the click to the Sensors auto-track helper.
 */
package com.obrodex.tuzhuanzhuan;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class VipNavigationClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        final AppCompatActivity activity = this.activity;
        SensorsHelper sensorsHelper = SensorsHelper.INSTANCE;
        TrackConstants.pageName = sensorsHelper.buildPageName("PDF\u8bbe\u7f6e", "\u8bbe\u7f6e\u5bc6\u7801", "");

        StringConstants.INSTANCE.setFirst("");
        StringConstants.INSTANCE.setSecond("");

        if (!TextUtils.isEmpty(StringConstants.INSTANCE.getFirst())) {
            sensorsHelper.trackCashier("页面收银台", StringConstants.INSTANCE.getFirst(), StringConstants.INSTANCE.getThird());
        }
        Router.build("/app/vip").navigation(activity);
        // The click is reported to the analytics SDK after navigation has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public VipNavigationClickListener(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }
}
