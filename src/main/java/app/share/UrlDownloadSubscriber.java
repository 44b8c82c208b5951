/*
 * Downloads the task's URL into its target file on whatever thread subscribes, and emits a single
 * Boolean telling whether the whole copy finished. subscribe runs the blocking doHttpConnection,
 * which catches every exception and returns false, so download failures reach the observer as a
 * false value, not as an error. No completion signal is sent.
 */
package app.share;

import android.util.Log;

import com.obrodex.tuzhuanzhuan.ConcatUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlDownloadSubscriber implements ObservableOnSubscribe<Boolean> {
    public final UrlDownloadTask task;

    public UrlDownloadSubscriber(UrlDownloadTask task) {
        this.task = task;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        // doHttpConnection returns a primitive, so the boxed result here is never null.
        Boolean success = doHttpConnection();
        if (success == null) {
            emitter.onError(new NullPointerException("onNext called with a null value."));
        } else if (!emitter.isDisposed()) {
            emitter.onNext(success);
        }
    }

    /**
     * 连接http并下载
     */
    private boolean doHttpConnection() {
        Log.d("UrlDownloadThread", "doHttpConnection ");
        boolean success = false;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(task.arg.getUrlStr());
            URLConnection conn = url.openConnection();
            conn.connect();
            //获取文件大小
            long length = conn.getContentLength();
            //链接并存入文件中
            bis = new BufferedInputStream(url.openStream());
            //指定文件Fos
            fos = new FileOutputStream(task.arg.getTargetFileAbsPath());
            byte[] buffer = new byte[1024];
            int len;
            //存入的文件大小
            long count = 0;
            // Copies up to 1024 bytes per read; progress is bytes so far times 100 over the
            // length, e.g. 512 of 2048 bytes gives 25.
            while ((len = bis.read(buffer)) != -1) {
                count += len;
                fos.write(buffer, 0, len);
                //完成率
                int progress = (int) (count * 100L / length);
                Log.d("UrlDownloadThread", "下载文件进度----------->" + progress);
            }
            // Success is set only after the file is flushed and both streams are closed; an
            // exception anywhere before this leaves it false.
            fos.flush();
            fos.close();
            bis.close();
            success = true;
        } catch (Exception e) {
            Log.d("UrlDownloadThread", ConcatUtils.newBuilderWith("下载抛出异常doHttpConnection ----------->")
                    .append(e.getMessage()).toString());
            e.printStackTrace();
        } finally {
            // Closing again in finally covers the exception path; closeQuietly skips null streams
            // and swallows close errors.
            closeQuietly(fos);
            closeQuietly(bis);
        }
        return success;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
