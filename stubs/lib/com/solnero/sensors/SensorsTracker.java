package com.solnero.sensors;

import android.app.Application;
import android.util.Log;

import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdProperties;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;

/**
 * Stand-in for the tracker of the maker's analytics wrapper com.solnero.sensors (not to be had; the events went to
 * a hosted analytics service, which is not rebuilt): the members the app calls. Each event is only written to the
 * log, nothing is sent.
 */
public class SensorsTracker {
    boolean adsAnalysMode;

    private void log(String event, HdProperties properties, HdContextProperties context) {
        Log.d("SensorsTracker", event + " " + (properties == null ? "" : properties.properties) + " " + context.properties);
    }

    public void isOpenAdsAnalysMode(boolean open) {
        adsAnalysMode = open;
    }

    public void trackLaunch(Application application, HdContextProperties context) {
        log("launch", null, context);
    }

    public void trackHdEventClick(HdClick click, HdContextProperties context) {
        log("click", click, context);
    }

    public void trackHdEventView(HdView view, HdContextProperties context) {
        log("view", view, context);
    }

    public void trackHdEventCashier(HdCashier cashier, HdContextProperties context) {
        log("cashier", cashier, context);
    }

    public void trackTask(String tag, float duration, HdTaskResult result, HdContextProperties context) {
        trackTask(tag, "", duration, result, context);
    }

    public void trackTask(String tag, String name, float duration, HdTaskResult result, HdContextProperties context) {
        log("task " + tag + name + " " + duration + "s " + result, null, context);
    }

    public void trackLogin(SensorsUserProfile profile, HdLoginType type, String loginId, String reason, HdLoginResult result,
                           HdContextProperties context) {
        log("login " + type + " " + result + " " + reason, profile, context);
    }

    public void trackOrder(HdOrder order, HdContextProperties context) {
        log("order " + order.hd_order_id + " " + order.hd_suit_id + " " + order.hd_paid_amount, order, context);
    }

    public void trackPayment(HdPayment payment, HdContextProperties context) {
        log("payment " + payment.hd_order_id + " " + payment.hd_paid_platform + " " + payment.hd_result, payment, context);
    }
}
