/*
 * Plays a short beep from a bundled raw sound and can also vibrate, as user feedback. The
 * constructor calls 初始化, which creates the MediaPlayer through createPlayer and looks up the
 * Vibrator service, each only while the field is still null. playFeedback starts the prepared
 * player when beepEnabled is set and vibrates for 200 ms when vibrationEnabled is set. If the
 * player reports an error, onError releases it and builds a new one. The methods that touch
 * mediaPlayer are synchronized on this object.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.king.zxing.util.LogUtils;

import java.io.Closeable;

/***
 * 用于发出提示音和震动
 */
public final class BeepPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    /**
     * Stays null when createPlayer fails or after close; playFeedback then skips the beep.
     */
    public MediaPlayer mediaPlayer;
    
    /** 是否开启声音 */
    public boolean beepEnabled;
    
    /** 是否开启震动 */
    public boolean vibrationEnabled = false;
    
    public Vibrator vibrator;

    public BeepPlayer(final Context context) {
        this.context = context;
        this.mediaPlayer = null;

        初始化();
    }




    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Drop the failed player and build a fresh one; returning true marks the error as handled,
        // so MediaPlayer does not go on to call a completion listener.
        close();
        初始化();
        return true;
    }

    public synchronized void playFeedback() {
        if (beepEnabled && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrationEnabled) {
            vibrator.vibrate(200L);//震动200毫秒
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Clearing the field lets a later 初始化 call create a new player.
                mediaPlayer = null;
            }
        } catch (Exception e) {
           LogUtils.w(e);
        }
    }

    public final MediaPlayer createPlayer(Context context) {
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor file_descriptor = context.getResources().openRawResourceFd(com.king.zxing.R.raw.zxl_beep);
            try {
                player.setDataSource(file_descriptor.getFileDescriptor(), file_descriptor.getStartOffset(), file_descriptor.getLength());
            } finally {
                // The descriptor is closed as soon as setDataSource returns or throws, so it never
                // leaks past this block.
                file_descriptor.close();
            }
            player.setOnErrorListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            // Prepared synchronously here so that playFeedback can call start() with no wait.
            player.prepare();
            return player;
        } catch (Exception e) {
            Log.w(LogUtils.TAG, Log.getStackTraceString(e));
            // Any failure releases the half-built player and yields null, which turns the beep off
            // until 初始化 succeeds.
            player.release();
            return null;
        }
    }

    /**
     * Can be called more than once: each resource is created only while its field is null.
     */
    public final synchronized void 初始化() {
        if (mediaPlayer == null) {

            mediaPlayer = createPlayer(context);
        }
        if(vibrator == null){
            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

}
