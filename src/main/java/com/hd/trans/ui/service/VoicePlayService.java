/*
 * Bound service that plays audio from a URL through one MediaPlayer and announces completion over
 * EventBus. Binding returns a PlayerBinder, which creates the player and sets the service as its
 * completion listener. Clients drive playback through the VoiceControl methods on that binder.
 * Unbinding stops and releases the player.
 */
package com.hd.trans.ui.service;

import app.activity.EventMessage;
import app.sdk.core.util.media.VoiceControl;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayService extends Service implements MediaPlayer.OnCompletionListener {

    public MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind builds a new binder and so a new MediaPlayer, replacing the field.
        return new PlayerBinder(this);
    }

    // 播放完毕通过EventBus发出通知
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Posts event code 110 with no payload; the sender class lets subscribers filter out their
        // own messages.
        EventMessage<String> stringEventMessage = new EventMessage<>(110, null, VoicePlayService.class);
        EventBus.getDefault().post(stringEventMessage);
    }

    public class PlayerBinder extends Binder implements VoiceControl {

        public PlayerBinder(MediaPlayer.OnCompletionListener onCompletionListener) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }

        @Override
        public void play(String url) {
            try {
                mediaPlayer.reset();//重置mediaPlayer
                mediaPlayer.setDataSource(url);//设置数据源
                // prepare runs synchronously and blocks the caller until the source is ready; an
                // IOException is only printed, and playback does not start.
                mediaPlayer.prepare();//准备播放
                mediaPlayer.start();//开始播放
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        @Override
        public void stop() {
            mediaPlayer.stop();
        }
    }

    /**
     * 第一次启动的时候会回调
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 每次启动的时候都会调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // The system will not restart this service if it is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A released player cannot be reused, so the binder's methods need a new bind, which
        // creates a new player, before they work again.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
