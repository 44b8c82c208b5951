/*
 * Captures 16 kHz mono 16-bit microphone audio for the Speech SDK and also saves it to disk. The
 * constructor opens a PCM file, then starts an AudioRecord and a background thread that copies
 * 640-byte reads into the file until close() sets the recorder to null. After the loop, the thread
 * closes the file, writes two WAV conversions and cancels notification 1. The SDK pulls audio
 * through read(), which uses the same recorder and passes each result to the listener.
 */
package com.hd.trans.network.apiService;

import app.util.AppUtils;
import app.core.lib.tools.AudioConverter;
import app.util2.AudioFiles;
import app.util2.NotificationHelper;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.hd.trans.ui.base.APP;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * PullAudioInputStreamCallback for the Speech SDK, using the microphone as audio source.
 */
public class MicrophoneStream extends PullAudioInputStreamCallback {

    /**
     * Volatile so the capture thread's null check sees close() clearing it; that thread and read()
     * share this one recorder.
     */
    private volatile AudioRecord recorder;

    /**
     * Raw PCM copy of the capture; if opening fails, fos stays null, the first write in the
     * capture loop throws and the loop ends.
     */
    private File file;
    private FileOutputStream fos;
    private MicrophoneListener microphoneListener;

    /**
     * At 16-bit mono this is 32000 bytes per second, so each 640-byte chunk holds 20 ms of audio.
     */
    private static final int SAMPLE_RATE = 16000;

    /**
     * The file is opened before initMic because the thread started there writes to fos at once.
     */
    public MicrophoneStream(MicrophoneListener microphoneListener) {
        try {
            file = new File(AudioFiles.pcmFilePath(System.currentTimeMillis() + "_microsoft_tong"));
            fos  = new FileOutputStream(file);
        } catch (Exception e) {
            Log.e("dev", "file  fos  初始化失败");
        }

        // Assigned before recording starts so read() has a listener to call.
        this.microphoneListener=microphoneListener;
        initMic();
    }

    private void initMic() {
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        recorder = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION).setAudioFormat(audioFormat).build();

        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Only the recorder built next is used, so the builder-made one is released first; its
        // buffer is twice the minimum, e.g. a 1280-byte minimum gives 2560 bytes.
        recorder.release();
        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2 * bufferSize);
        recorder.startRecording(); // Start recording

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        NotificationHelper.SingletonHolder.instance.showMicrophoneNotification();

                        int len;
                        final ByteBuffer buffer = ByteBuffer.allocateDirect(640);

                        try {
                            // Ends only when close() sets recorder to null; a read of zero bytes
                            // or an error code just loops again.
                            while (recorder != null) {
                                buffer.clear();
                                // Same lock as close(), so the recorder cannot be released between
                                // the null check and the read.
                                synchronized (MicrophoneStream.this) {
                                    len = recorder != null ? recorder.read(buffer, 640) : AudioRecord.ERROR_INVALID_OPERATION;
                                }

                                // read(ByteBuffer, int) leaves the position at 0, so get copies
                                // the len bytes just captured.
                                if (len > 0) {
                                    byte[] bytes = new byte[len];
                                    buffer.get(bytes, 0, bytes.length);

                                    fos.write(bytes);
                                    buffer.position(len);
                                    buffer.flip();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Closed after the loop so the conversions below read the finished PCM
                        // file.
                        if (fos != null) {
                            fos.close();
                            fos = null;
                        }

                        AudioConverter.getInstance().convert(file.getAbsolutePath(),AudioFiles.wavFilePath("tong1_"+System.currentTimeMillis()));

                        AppUtils.pcmToWav(file.getAbsolutePath(),AudioFiles.wavFilePath("tong2_"+System.currentTimeMillis()),false);
                    } catch (Exception e) {
                        Log.e("dev", "合成报错：" + e.getMessage());
                        e.printStackTrace();
                    }
                } finally {
                    // The notification is kept on devices flagged by isVendorDevice
                    if (!AppUtils.isVendorDevice()) {
                        try {
                            // Inside finally, so the cancel runs even when capture or conversion
                            // throws.
                            NotificationManager notificationManager = (NotificationManager) APP.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }

    @Override
    public void close() {
        // Taking the lock waits for a read in progress on the capture thread; the null then makes
        // that thread's loop exit.
        synchronized (this) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Reads audio data from the microphone and passes it to the listener.
     *
     * @param dataBuffer The byte array to store the audio data read from the stream.
     * @return the value returned by the recorder's read.
     */
    @Override
    public int read(byte[] dataBuffer) {

        // Blocks until data arrives; ret is the byte count or a negative AudioRecord error, and
        // the listener receives it with the whole array, including any bytes past ret left from
        // earlier calls.
        int ret = recorder.read(dataBuffer, 0, dataBuffer.length);
        microphoneListener.microphoneVoiceData(ret,dataBuffer);

        return ret;
    }

    public void stopRecord(){
        try {
            // Stops capture but keeps the recorder, so the capture loop keeps running until
            // close(); an IllegalStateException is only printed.
            recorder.stop();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
