/*
 * Downloads text-to-speech audio for a translation record in pieces, writes each piece to a PCM
 * file, joins them into one WAV file and then starts playback through the callback. downloadTts
 * splits the translated text and issues one download per piece, merging them concurrently. Each
 * stream is written to disk in doOnNext, the observer collects file paths by piece index, and on
 * completion the ordered list goes to mergeAndPlay, which runs mergePcmFiles off the main thread.
 * The disposables map, keyed by the record's trigger time, and the destroyed flag are shared state
 * that the callbacks check, so results of a superseded request or a destroyed lifecycle owner are
 * dropped. Helper methods delete cached WAV files on an IO thread and report the outcome to an
 * observer on the main thread.
 */
package com.hd.trans.ui.component;

import app.voice.service.StreamPayload;
import app.voice.service.ServiceMarker;
import app.util2.AudioFiles;
import app.util2.ChineseCharUtils;
import app.util2.WavHeader;
import app.util2.ApiClient;
import app.ui.listener.VoiceDownloadErrorListener;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.Observable;
import com.obrodex.tuzhuanzhuan.LogHub;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HdTtsDownloadComponent implements LifecycleObserver {

    /**
     * Holds the subscription of the active request keyed by its trigger time. It is replaced with
     * a fresh map on every downloadTts call, so a lookup by an older trigger time returns null and
     * marks that request stale. It stays null until the first download.
     */
    public LongSparseArray<Disposable> disposables;

    /**
     * Set at ON_DESTROY and never reset; callbacks check it before reporting to the UI callback.
     */
    public boolean destroyed = false;

    /**
     * Posts error callbacks to the main thread; destroy removes any runnables still pending here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        destroyed = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (disposables != null) {
            for (int i=0; i<disposables.size(); i++) {
                Disposable disposable = disposables.valueAt(i);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    /**
     * Keeps one request live: earlier subscriptions are disposed and the map is replaced before
     * the new pipeline subscribes. Returns without any callback if splitting yields no pieces.
     */
    public void downloadTts(TranslateRecord record, String wavPath, ServiceMarker callback){
        final long triggerTime = record.getTriggerTime();
        if (disposables != null) {
            for (int i=0; i<disposables.size(); i++) {
                Disposable old = disposables.valueAt(i);
                if (old != null && !old.isDisposed()) {
                    old.dispose();
                }
            }
        }
        disposables = new LongSparseArray<>();
        String text = record.getContentTranslate().trim();
        // Speech language is the source language when the record is reversed, otherwise the target
        // language.
        String textlanguage = (record.getIsReverse() ? record.getLanguageFrom() : record.getLanguageTo()).getTtsCode();
        String[] texts = ChineseCharUtils.split(text, 300); // 分段
        if (texts == null || texts.length <= 0) return;
        int len = texts.length;
        Observable[] sourceArray = new Observable[len];
        for (int i=len-1; i>=0; i--) {
            final int index = i;
            // One request per piece asks for pcm audio at the user's voice speed. Each response is
            // wrapped with its piece index as a string and a pcm path built from the current time
            // plus that index, e.g. a name like 1700000000000_2 for index 2, so concurrent pieces
            // get distinct files.
            sourceArray[i] = ApiClient.SingletonHolder.instance.downloadService.downloadVoice(
                    new ParamJson.DownloadVoiceParam.Builder()
                            .audiotype("pcm")
                            .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                            .text(texts[i])
                            .textlanguage(textlanguage)
                            .build())
                    .map(body -> new StreamPayload(String.valueOf(index), body.byteStream(),
                            AudioFiles.pcmFilePath(System.currentTimeMillis() +
                                    "_" + index)));
        }

        // mergeArray subscribes to all pieces at once and emits them in arrival order, not text
        // order, which is why the index travels with each payload.
        Observable downloads = Observable.mergeArray(sourceArray)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
        // each downloaded chunk is written to its pcm file before reaching the observer
        Consumer writer = o -> writeChunk(triggerTime, callback, o);
        // The write in doOnNext finishes before the payload reaches onNext, so a path is recorded
        // only after its file write has ended.
        downloads.doOnNext(writer)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    // Maps piece index to written pcm path; touched only from this observer's
                    // callbacks.
                    public SparseArray<String> paths = new SparseArray<>();
                @Override
                public void onSubscribe( Disposable disposable) {
                    if (destroyed) return;
                    // Registers this subscription under the trigger time so callbacks and
                    // saveChunk can tell whether the request is still current.
                    disposables.put(triggerTime, disposable);
                }

                @Override
                public void onError(Throwable e) {
                    // A stale or destroyed request reports nothing; otherwise a failure of any
                    // piece ends the whole pipeline and surfaces as one download failure on the
                    // main thread.
                    if (destroyed || disposables.get(record.getTriggerTime()) == null){
                        return;
                    }
                    // 出错
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                ((VoiceDownloadErrorListener) callback).onDownloadFailed(500, "下载失败");
                            }
                        }
                    });

                }

                @Override
                public void onComplete() {
                    LogHub.LOGGER.log("=========全部下载完成 ");
                    if (destroyed || disposables.get(record.getTriggerTime()) == null){
                        return;
                    }
                    // No recorded path means no payload arrived, which is reported as a download
                    // failure.
                    if (paths.size() <= 0) {
                        // 出错
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    ((VoiceDownloadErrorListener) callback).onDownloadFailed(500, "下载失败");
                                }
                            }
                        });
                    } else {
                        // Paths are listed by index 0 to len-1 so the merged audio follows text
                        // order; e.g. pieces arriving as 2, 0, 1 still merge as 0, 1, 2.
                        List<String> files = new ArrayList<>();
                        for (int i=0; i<len; i++) {
                            files.add(paths.get(i));
                        }
                        // Deletes sibling files named base_01.wav through base_15.wav, skipping
                        // wavPath itself, where base comes from ConcatUtils.substringTrimEnd on
                        // wavPath; e.g. i=3 gives base_03.wav. Paths of 7 characters or fewer skip
                        // this cleanup.
                        if (wavPath.length() > 7) {
                            String base = ConcatUtils.substringTrimEnd(wavPath, 7, 0);
                            LogHub.LOGGER.log("=");
                            for (int i=1; i<=15; i++) {
                                String newPath = String.format(Locale.getDefault(), "%s_%02d.wav", base, i);
                                if (newPath.equals(wavPath)) continue;
                                File file = new File(newPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        mergeAndPlay(files, wavPath, triggerTime, callback);
                    }
                }

                @Override
                public void onNext(Object o) {
                    if (destroyed || disposables.get(record.getTriggerTime()) == null){
                        return;
                    }
                    if (o instanceof StreamPayload) {
                        StreamPayload data = (StreamPayload) o;
                        // The index is parsed back from the payload name; an unparsable name is
                        // stored under key -1, which the index loop in onComplete never reads.
                        int index = -1;
                        try {
                            index = Integer.parseInt(data.name);
                        } catch (Exception e){}
                        paths.put(index, data.mimeType);
                    }
                }
            });

    }

    /**
     * Bridge used by the doOnNext consumer; stream and write errors are handled inside saveChunk.
     */
    private void writeChunk(long triggerTime, ServiceMarker callback, Object o) throws Exception {
        saveChunk(o, triggerTime, callback);
    }

    /**
     * Runs the deletion on an IO thread and delivers the result to the observer on the main
     * thread.
     */
    public void clearCache(Observer<Boolean> observer){
        Observable.create((ObservableOnSubscribe<Boolean>)
                HdTtsDownloadComponent::clearCacheSync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Deletes the whole WAV directory when storage is mounted; emits true whether or not anything
     * was deleted, then completes.
     */
    public static void clearCacheSync(ObservableEmitter emitter) throws Exception{
        if (AudioFiles.isSdCardMounted()) {
            String dirPath = AudioFiles.wavDir;
            File dir = new File(dirPath);
            if (dir.exists()){
                AudioFiles.deleteRecursively(dir);
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Same threading as clearCache: file deletion on IO, result on the main thread.
     */
    public void deleteRecordFiles(TranslateRecord record, Observer<Boolean> observer){
        Observable.create(((ObservableOnSubscribe<Boolean>) emitter -> deleteRecordFilesSync(record, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Tries the fifteen names triggerTime_01.wav to triggerTime_15.wav in the WAV directory; e.g.
     * trigger time 1700 gives 1700_01.wav through 1700_15.wav. Emits true if at least one file was
     * deleted, false if none existed or none could be deleted.
     */
    public static void deleteRecordFilesSync(TranslateRecord record, ObservableEmitter emitter) throws Exception{
        String triggerTime = String.valueOf(record.getTriggerTime());
        boolean result = false;
        for (int i=1; i<=15; i++) {
            final String fileName = String.format(Locale.getDefault(), "%s_%02d.wav", triggerTime, i);
            String path = AudioFiles.wavFilePath(fileName);
            File file = new File(path);
            if (file.exists() && file.delete()) result = true;
        }
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Merging runs on an IO thread; the result is handled on the main thread and ignored if the
     * request went stale or the owner was destroyed meanwhile.
     */
    public final void mergeAndPlay(List<String> files, String wavPath, long triggerTime, ServiceMarker callback){
        // 合成的耗时操作不在主线程做
        Observable.create(((ObservableOnSubscribe<Boolean>) emitter -> mergePcmFiles(files, wavPath, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown out of the merge arrive here and are reported as a
                        // merge failure.
                        if (callback != null && !destroyed && disposables.get(triggerTime) != null) {
                            ((VoiceDownloadErrorListener) callback).onMergeFailed(500, "语音合成失败");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        boolean success = (boolean)o;
                        if (!destroyed && disposables.get(triggerTime) != null) {
                            if (success) {
                                if (callback != null) {
                                    VoiceDownloadErrorListener callback2 = (VoiceDownloadErrorListener) callback;
                                    // Playback starts only if the callback's play view is still
                                    // the activity's current voice play view; otherwise that view
                                    // is stopped instead.
                                    if (callback2.playView.equals(callback2.activity.voicePlayView)) {
                                        callback2.playView.startPlay();
                                        callback2.activity.voiceService.play(callback2.text);
                                    } else {
                                        callback2.playView.stopPlay();
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    ((VoiceDownloadErrorListener) callback).onMergeFailed(500, "语音合成失败");
                                }
                            }
                        }
                    }
                });
    }

    /**
     *  合并pcm文件 转成wav文件用于播放
     * @param files 需要合并的pcm文件名
     */
    public static void mergePcmFiles(List<String> files, String wavFile, ObservableEmitter emitter) throws Exception {
        boolean success = false;

        File[] pfiles=new File[files.size()];
        int count =0;

        // Total data size is the sum of the pcm file lengths, held in an int; a file that does not
        // exist contributes 0.
        int fileLen = files.size();
        for (int i=0;i<fileLen;i++) {
            pfiles[i]=new File(files.get(i));
            count += pfiles[i].length();
        }

        // The header describes 16-bit PCM, 2 channels, 8000 Hz: block align 2*2=4 bytes, byte rate
        // 8000*4=32000. RIFF size is data plus 36, e.g. files of 16000 and 8000 bytes give
        // dataSize 24000 and riffSize 24036.
        WavHeader header = new WavHeader();
        header.riffSize = count+44-8;
        header.fmtSize = 16;
        header.bitsPerSample = (short) 16;
        header.numChannels = (short) 2;
        header.audioFormat = (short) 1;
        header.sampleRate = 8000;
        header.blockAlign = (short) (16 / 8 * 2);
        header.byteRate = 8000*4;


        header.dataSize = count;
        byte[] headerBytes = null;
        try {
            headerBytes = header.toBytes();
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
        }
        // Writes only when the header serialised to the expected 44 bytes; otherwise nothing is
        // written and false is emitted.
        if (headerBytes != null && headerBytes.length == 44) {
            File f2 = new File(wavFile);
            // Any old wavFile is removed first so header and data go into a fresh file.
            if (f2.exists()) {
                f2.delete();
            }
            try {
                int read;
                byte[] buffer = new byte[4096];
                try (OutputStream txtOutputStream = new BufferedOutputStream(new FileOutputStream(wavFile))) {
                    txtOutputStream.write(headerBytes,0,headerBytes.length);
                    // Appends the pcm files in list order after the header, in 4096-byte reads.
                    for (int i=0;i<fileLen;i++) {
                        try (InputStream in = new BufferedInputStream(new FileInputStream(pfiles[i]))) {
                            while ((read = in.read(buffer)) != -1) {
                                txtOutputStream.write(buffer, 0, read);
                            }
                        }
                    }
                }
                success = true;
            } catch (FileNotFoundException fnfe) {
                Log.e("PcmToWav", fnfe.getMessage());
            } catch (IOException ioe) {
                Log.e("PcmToWav", ioe.getMessage());
            }

            // Source pcm files are deleted only after a successful write, so on failure they
            // remain on disk.
            if (success) {
                for (int i=0; i<files.size(); i++) {
                    File file = new File(files.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                Log.i("PcmToWav",
                      ConcatUtils.newBuilderWith("mergePCMFilesToWAVFile  success!")
                              .append(new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date())).toString());
            }
        }
        // One boolean is emitted, then completion; IO failures are logged and show up as false
        // rather than as an error.
        if (success) {
            emitter.onNext(Boolean.TRUE);
        } else {
            emitter.onNext(Boolean.FALSE);
        }
        emitter.onComplete();
    }


    /**
     * If the request is stale or the owner destroyed, the response stream is closed unread and
     * nothing is written.
     */
    public final void saveChunk(Object o, long triggerTime, ServiceMarker callback){
        if (destroyed || disposables.get(triggerTime) == null) {
            if (o instanceof StreamPayload) {
                closeQuietly(((StreamPayload) o).stream);
            }
            return;
        }
        if (o instanceof StreamPayload){
            StreamPayload data = (StreamPayload) o;
            // Copies the stream to the file named by the payload's mimeType field, which carries
            // the pcm path, in 1024-byte reads; try-with-resources closes both even on failure.
            try (InputStream is = data.stream;
                 FileOutputStream fos = new FileOutputStream(data.mimeType)) {
                int count = 0;
                byte[] buffer = new byte[1024];
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
            } catch (Exception e){
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reportWriteError(callback, triggerTime);
                    }
                });
            }
        }
    }
    /**
     * Checks staleness again when the runnable runs, since the request may have been superseded
     * between posting and running.
     */
    private void reportWriteError(ServiceMarker callback, long triggerTime) {
        if (callback != null && !destroyed && disposables.get(triggerTime) != null) {
            ((VoiceDownloadErrorListener) callback).onDownloadFailed(401, "文件写入失败");
        }
    }

    /**
     * Close errors are ignored; used on the stale path where the stream is discarded.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

}
