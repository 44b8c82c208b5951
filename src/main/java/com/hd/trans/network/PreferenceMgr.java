/*
 * Lazily creates one shared holder of the two preference proxies and derives server-adjusted time
 * from a stored offset. saveServerTimeStamp stores server minus device milliseconds, and
 * getServerTimeStamp adds that offset back to the device clock. For example, a server time of
 * 1000500 against a device time of 1000000 stores 500.
 */
package com.hd.trans.network;

import android.content.Context;

import com.hd.trans.ui.base.TransInit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//数据存储
public class PreferenceMgr {

    private TranslatePreference translatePreference;
    private CommonPreference commonPreference;


    private static volatile PreferenceMgr mInstance;

    public PreferenceMgr(Context context) {
        if (commonPreference == null) {
            PreferenceProxy preferenceProxy = new PreferenceProxy();
            commonPreference = preferenceProxy.create(context.getApplicationContext(), CommonPreference.class);
            translatePreference = preferenceProxy.create(context.getApplicationContext(), TranslatePreference.class);
        }
    }

    public static PreferenceMgr getInstance() {
        // The unsynchronized check skips the lock once the instance exists; init checks again
        // under the lock so two racing callers build only one instance.
        if (mInstance == null) {
            init(TransInit.getTransApplicationContext());
        }
        return mInstance;
    }


    public static synchronized void init(Context context) {
        if (mInstance == null) {
            mInstance = new PreferenceMgr(context);
        }
    }

    public CommonPreference getCommonPreference() {
        return commonPreference;
    }

    public String getCurDate() {
        long curTime = getServerTimeStamp();
        // Formats in the device's default time zone, so the day is the server moment as seen
        // locally.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        date.setTime(curTime);
        return fmt.format(date);
    }

    /**
     * Compares calendar years only, so a timestamp anywhere in the next year gives 1. A null
     * argument throws when it is unboxed.
     */
    public int getDateDifference(Long timeStamp) {
        Calendar curCal = Calendar.getInstance();
        Date curDate = new Date(getServerTimeStamp());
        curCal.setTime(curDate);
        int curYear = curCal.get(Calendar.YEAR);
        Calendar newCal = Calendar.getInstance();
        Date newDate = new Date(timeStamp);
        newCal.setTime(newDate);
        int newYear = newCal.get(Calendar.YEAR);
        return newYear - curYear;
    }

    public long getServerTimeStamp() {
        long distance = commonPreference.getTimeDistance();
        long curTime = System.currentTimeMillis() + distance;
        return curTime;
    }

    public TranslatePreference getTranslatePreference() {
        return translatePreference;
    }

    public boolean isNotificationDialogEnable() {
        long lastTime = commonPreference.notificationDialogLastTime();
        // True only while no time has been saved; any nonzero saved time makes it false.
        return lastTime == 0L;
    }

    public void saveNotificationDialogTime() {
        commonPreference.saveNotificationDialogTime(System.currentTimeMillis());
    }

    public void saveServerTimeStamp(long timeStamp) {
        long distance = timeStamp - System.currentTimeMillis();
        commonPreference.saveTimeDistance(distance);
    }
}
