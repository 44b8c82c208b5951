/*
 * Runs ffmpeg command lines through native libraries one at a time and relays progress, log lines
 * and result text to Java listeners. execute claims a static running flag, installs the caller's
 * listener, blocks in ffmpegHandle, then clears both. The native side calls back into
 * onProgressCallback, onLogCallback and setResultMsg, which use the shared static fields. cancel
 * sends a 'q' key to the native side.
 */
package com.solnero.mediakits.fftools;

import android.util.Log;

import androidx.annotation.IntDef;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FFmpegCmd {
    public static final String TAG = "hd/FFmpegCmd";

    static {
        // Base libraries are loaded before the ones built on them, with the JNI wrapper last,
        // before any native method can run.
        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("swresample");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("avfilter");
        System.loadLibrary("fftools");
    }

    public static final int STATE_INIT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISH = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Source-retention marker for the state constants, so it only feeds lint checks and has no
     * runtime effect.
     */
    @IntDef({STATE_INIT, STATE_RUNNING, STATE_FINISH, STATE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface FFmpegState {
    }

    /* Log levels */
    public static final int AV_LOG_QUIET = -8;
    public static final int AV_LOG_PANIC = 0;
    public static final int AV_LOG_FATAL = 8;
    public static final int AV_LOG_ERROR = 16;
    public static final int AV_LOG_WARNING = 24;
    public static final int AV_LOG_INFO = 32;
    public static final int AV_LOG_VERBOSE = 40;
    public static final int AV_LOG_DEBUG = 48;
    public static final int AV_LOG_TRACE = 56;

    /**
     * These values are only forwarded to ffmpegHandle; the Java side does not interpret them.
     */
    public static final int CALLBACK_MODE_1 = 1;
    public static final int CALLBACK_MODE_2 = 2;

    /**
     * Set only for the span of a claimed execute call, so progress reaches just the listener of
     * the current run.
     */
    private static OnCmdListener mProgressListener;
    private static OnLogListener logListener;
    /**
     * volatile so isRunning sees the flag without taking the class lock.
     */
    private static volatile boolean running = false;
    private static volatile boolean needLog = false;
    private static int callbackMode = CALLBACK_MODE_1;
    /**
     * Accumulates text from setResultMsg during one run and is reset at the start of each claimed
     * run.
     */
    private static String resultMsg;

    private static native int ffmpegHandle(String[] commands, int callbackMode);

    private static native int inputKey(char key);

    public static void cancel() {
        // 'q' is the key ffmpeg's interactive mode treats as a request to quit.
        inputKey('q');
    }

    /**
     * Execute ffmpeg commands.
     *
     * @param args     The ffmpeg command arguments.
     * @param listener The cmd progress listener.
     * @see OnCmdListener
     */
    public static void execute(String[] args, OnCmdListener listener) {
        // Begin is reported even when the run is then refused because another command holds the
        // flag.
        if (null != listener) {
            listener.onFfmpegHandlerBegin();
        }
        int code = -1;
        String resultMsg = "";
        boolean claimed = false;
        // The check-and-set is done under the class lock so two callers cannot both claim the run.
        synchronized (FFmpegCmd.class) {
            if (!running) {
                running = true;
                claimed = true;
            }
        }
        if (claimed) {
            mProgressListener = listener;
            FFmpegCmd.resultMsg = "";
            // Blocks until the native command returns. If another thread calls execute meanwhile,
            // its claimed stays false, no native call is made and its listener receives end(-1,
            // "").
            code = ffmpegHandle(args, callbackMode);
            // Copied to a local before the flag is released, so a following run resetting the
            // field cannot change this caller's message.
            resultMsg = FFmpegCmd.resultMsg;
            mProgressListener = null;
            running = false;
        }
        if (null != listener) {
            listener.onFfmpegHandlerEnd(code, resultMsg);
        }
    }

    public static int getCallbackMode() {
        return callbackMode;
    }

    public static boolean isNeedLog() {
        return needLog;
    }

    /**
     * Whether the cmd is running, one cmd allow only.
     *
     * @return Running return true, otherwise return false.
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * Native callback to set log
     */
    private static void onLogCallback(int level, String msg) {
        if (null != logListener) {
            logListener.log(level, msg);
        } else {
            // With no log listener, lines go to logcat prefixed by their level, e.g. level 16 and
            // "x" become "(16) ## x".
            Log.d(TAG, "(" + level + ") ## " + msg);
        }
    }

    /**
     * Native callback to report progress.
     */
    private static void onProgressCallback(int progress, int total, int extra) {
        // extra is dropped, and progress arriving with no claimed run is ignored.
        if (null != mProgressListener) {
            mProgressListener.onProgress(progress, total);
        }
    }

    public static void setCallbackMode(int callbackMode) {
        // Read when execute calls the native side, so a change affects the next run, not the
        // current one.
        FFmpegCmd.callbackMode = callbackMode;
    }

    public static void setLogListener(OnLogListener listener) {
        logListener = listener;
    }

    public static void setNeedLog(boolean needLog) {
        FFmpegCmd.needLog = needLog;
    }

    /**
     * Native callback to append to the result message.
     */
    private static void setResultMsg(String msg) {
        // Each native message extends the text that execute later hands to onFfmpegHandlerEnd.
        resultMsg = ConcatUtils.appendTwoToString(new StringBuilder(), resultMsg, msg);
    }

    /**
     * onFfmpegHandlerBegin is called first and onFfmpegHandlerEnd last on every execute, including
     * a refused one. onProgress comes between them, and only for a claimed run.
     */
    public interface OnCmdListener {
        void onFfmpegHandlerBegin();

        void onProgress(int progress, int total);

        void onFfmpegHandlerEnd(int returnCode, String resultMsg);
    }

    public interface OnLogListener {
        /**
         * When set, this receives every native log line in place of logcat.
         */
        void log(int level, String msg);
    }
}
