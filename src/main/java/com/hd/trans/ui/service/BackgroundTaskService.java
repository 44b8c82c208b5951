/*
 * Long-running service that keeps a server timestamp and an access token fresh in preferences, and
 * routes audio between speaker and headset. On create it registers with EventBus and for four
 * broadcast actions, then fetches the server time. A successful time response triggers a token
 * request. Each successful token response broadcasts a continue action and schedules the next
 * token request on the handler. The flags timeSynced and tokenObtained record success, so event
 * 700 repeats only the requests that have not yet succeeded. onDestroy undoes both registrations
 * and drops pending handler callbacks.
 */
package com.hd.trans.ui.service;

import app.activity.EventMessage;
import net.bravelin.NetDisposableObserver;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.obrodex.tuzhuanzhuan.LogHub;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundTaskService extends Service {

    // serverTime
    // aliToken
    // audio callback

    public Handler handler;
    public AudioManager audioManager;
    /**
     * Set true only by a successful server-time response; event 700 checks it to decide whether to
     * fetch the time again.
     */
    public boolean timeSynced = false;
    /**
     * Set true by a non-null token response and reset only in onCreate.
     */
    public boolean tokenObtained = false;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Handles the actions registered in onCreate: the two custom actions re-request the token or
     * the server time, and wired or Bluetooth headset changes switch the speakerphone.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.hundun.ali.token.action".equals(intent.getAction())) {
                requestAliToken();
            } else if ("com.hundun.servertime.action".equals(intent.getAction())) {
                requestServerTime();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // 耳机插入的广播
                if (intent.hasExtra("state")) {
                    // The wired headset extra "state" is 0 when unplugged, which restores normal
                    // mode on the speaker, and 1 when plugged, which turns the speaker off; other
                    // values change nothing.
                    if (intent.getIntExtra("state", 0) == 0) {
                        // 说明耳机断开了连接
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(true);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        // 连接状态
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
            } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                // 蓝牙耳机的判断，蓝牙是否连接的广播
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Reads the adapter's current headset state rather than the intent extras;
                // intermediate states such as connecting leave the routing as it was.
                if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                        == BluetoothProfile.STATE_DISCONNECTED) { // 连接断开
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    // 蓝牙耳机连接
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before the receiver is registered, because onReceive uses it for
        // headset events.
        audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        timeSynced = false;
        tokenObtained = false;
        handler = new Handler();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hundun.ali.token.action");
        intentFilter.addAction("com.hundun.servertime.action");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(actionReceiver, intentFilter);
        // Only the time is requested here; the token follows from the time response, or from
        // onStartCommand when none is stored.
        requestServerTime();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        EventBus.getDefault().unregister(this);
        if (null != handler) {
            // Removes the pending token refresh so it cannot fire after the service is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage<?> msg) {
        if (null == msg) return;
        // Skips events this service posted itself.
        if (null != msg.fromCls && msg.fromCls.equals(getClass())) {
            return;
        }
        switch (msg.eventCode) {
            // Code 200 forces a new token; code 700 retries only what has not yet succeeded; other
            // codes are ignored.
            case 200:
                requestAliToken();
                break;
            case 700:
                if (!timeSynced) {
                    requestServerTime();
                }
                if (!tokenObtained) {
                    requestAliToken();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Each start requests a token only if none is stored; START_STICKY asks the system to
        // recreate the service after it is killed.
        String aliToken = PreferenceMgr.getInstance().getTranslatePreference().getAliToken();
        if (TextUtils.isEmpty(aliToken)) {
            requestAliToken();
        }

        return START_STICKY;
    }

    /**
     * Clearing the handler first cancels any earlier scheduled refresh, so repeated calls leave at
     * most one refresh pending.
     */
    public final void requestAliToken() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        RetrofitManager.getInstance().getHttpService().getAlitoken(new ParamJson.CommonParam())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetDisposableObserver<>(new NetDisposableObserver.ResponseCallback<AliTokenResponse>() {
                    private void retryRequestAliToken() {
                        requestAliToken();
                    }

                    @Override
                    public void onResponse(AliTokenResponse o) {
                        LogHub.LOGGER.log("==============onResponse :" + o, new Object[0]);
                        if (null != o) {
                            tokenObtained = true;
                            // Saved before the broadcast so receivers of the continue action can
                            // read the new token.
                            PreferenceMgr.getInstance().getTranslatePreference().saveAliToken(o.getTasktoken());
                            Intent intent = new Intent("com.hundun.ali.token.continue.record.action");
                            sendBroadcast(intent);
                            if (null != handler) {
                                long secondsFuture;
                                // Delay in seconds is timestamp minus upload time, but never below
                                // 600. For example, 5000 and 1400 give 3600 s, so the next request
                                // comes after an hour, while a gap of 300 is raised to 600 s.
                                secondsFuture = Math.max(600L, o.getTimestamp() - o.getUploadtime());
                                handler.postDelayed(this::retryRequestAliToken, secondsFuture * 1000L);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogHub.LOGGER.log("==============onResponse :code" + code + " msg:" + msg, new Object[0]);
                    }

                    @Override
                    public void onTokenInvalid(String msg) {

                    }
                }));
    }

    public final void requestServerTime() {
        RetrofitManager.getInstance().getHttpService().getServiceTime()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetDisposableObserver<>(new NetDisposableObserver.ResponseCallback<TimeResponse>() {

                    @Override
                    public void onResponse(TimeResponse o) {
                        LogHub.LOGGER.log("==============onResponse :" + o, new Object[0]);
                        timeSynced = true;
                        // utctime is taken as seconds and stored as milliseconds.
                        PreferenceMgr.getInstance().saveServerTimeStamp(o.getUtctime() * 1000L);
                        // A token request always follows a successful time sync.
                        requestAliToken();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogHub.LOGGER.log("==============onResponse :code " + code + " msg: " + msg, new Object[0]);
                    }

                    @Override
                    public void onTokenInvalid(String msg) {

                    }
                }));
    }
}
