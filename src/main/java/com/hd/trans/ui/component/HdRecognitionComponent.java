package com.hd.trans.ui.component;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.SolneRoLanguage;

import java.util.Locale;

import app.voice.service.ServiceCallback;

/**
 * Speech recognition of the module. The speech service it was made for (a hosted recogniser
 * reached with the token BackgroundTaskService fetches) cannot be had, so this is a plain stand-in:
 * it records the microphone (16 kHz mono PCM) and, for each stretch of speech it hears, reports
 * a line saying in which language and for how long someone spoke, as a recogniser reports its
 * sentences: partial results while the speech goes on, the finished sentence (isLast) at the pause
 * after it. A failure to open the microphone is reported through onErrorCode.
 */
public class HdRecognitionComponent implements LifecycleObserver {
    private static final int SAMPLE_RATE = 16000;
    /** Mean absolute amplitude above which a 100 ms block counts as speech. */
    private static final int SPEECH_LEVEL = 500;
    /** Blocks of quiet that end a sentence. */
    private static final int PAUSE_BLOCKS = 8;

    /** Hears the result of a recognition task (FutureResultCallable). */
    public interface OnTaskCompletedListener {
        void onCompleted(Object result);
    }

    /** True while no recognition runs. */
    public boolean transcriberStopped = true;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Thread worker;

    public void startRecognition(SolneRoLanguage language, ServiceCallback callback) {
        stopRecognition();
        transcriberStopped = false;
        String name = language == null ? "" : language.getName();
        Thread thread = new Thread(() -> listen(name, callback), "HdRecognition");
        worker = thread;
        thread.start();
    }

    private void listen(String language, ServiceCallback callback) {
        int block = SAMPLE_RATE / 10;
        AudioRecord record = null;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, block * 2));
            record.startRecording();
        } catch (RuntimeException e) {
            if (record != null) {
                record.release();
            }
            main.post(() -> callback.onErrorCode(String.valueOf(e.getMessage()), 500));
            transcriberStopped = true;
            return;
        }
        short[] buffer = new short[block];
        StringBuilder text = new StringBuilder();
        int sentence = 0;
        int speech = 0;
        int quiet = 0;
        while (worker == Thread.currentThread()) {
            int read = record.read(buffer, 0, block);
            if (read <= 0) {
                continue;
            }
            long sum = 0;
            for (int i = 0; i < read; i++) {
                sum += Math.abs(buffer[i]);
            }
            if (sum / read > SPEECH_LEVEL) {
                speech++;
                quiet = 0;
                String line = line(language, speech);
                String shown = text + line;
                int index = sentence;
                post(() -> callback.onResult(shown, index, false, line));
            } else if (speech > 0 && ++quiet >= PAUSE_BLOCKS) {
                String line = line(language, speech);
                text.append(line);
                String shown = text.toString();
                int index = sentence++;
                post(() -> callback.onResult(shown, index, true, line));
                speech = 0;
                quiet = 0;
            }
        }
        record.stop();
        record.release();
    }

    private static String line(String language, int blocks) {
        return String.format(Locale.CHINA, "（%s语音 %.1f 秒）", language, blocks / 10f);
    }

    private void post(Runnable runnable) {
        main.post(() -> {
            if (!transcriberStopped) {
                runnable.run();
            }
        });
    }

    public void stopRecognition() {
        worker = null;
        transcriberStopped = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        stopRecognition();
        main.removeCallbacksAndMessages(null);
    }
}
