/*
 * Reacts to the Boolean a download emits: true shares the file at the task's target path and
 * closes the loading dialog, false shows a download-failure message. Both branches cast the
 * callback to TextToPdfDownloadCallback and its listener to SharePdfCallback, so the observer only
 * works when built with those types. The other Observer callbacks do nothing.
 */
package app.share;

import android.app.Dialog;
import android.util.Log;

import com.hd.trans.R;
import com.hd.trans.share.DownloadArg;
import com.hd.trans.ui.base.TransInit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import app.ui.helper.DialogManager;

import app.util.AppUtils;

import java.io.File;

/**
 * 下载完成后分享文件，下载失败时提示错误
 * */
public class DownloadCompleteObserver implements Observer {
    /**
     * Supplies the DownloadArg whose target path names the file that is shared.
     */
    public final UrlDownloadTask task;
    public final UrlDownloadTask.DownloadCallback callback;

    public DownloadCompleteObserver(UrlDownloadTask task, UrlDownloadTask.DownloadCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The value is unboxed straight to boolean, so anything other than a non-null Boolean
        // throws here.
        if ((boolean) value) {
            DownloadArg arg = task.arg;
            TextToPdfDownloadCallback downloadCallback = (TextToPdfDownloadCallback) callback;
            Log.d("TextToPdfModel", "onDownloadComplete--------------->");
            SharePdfCallback shareCallback = (SharePdfCallback) downloadCallback.listener;
            Log.d("SharePdfModel", "onTextToPdfModelComplete-----------downloadArg->" + arg);
            AppUtils.shareFile(shareCallback.context, new File(arg.getTargetFileAbsPath()),
                    shareCallback.context.getString(R.string.share_file));
            DialogManager loadingDialog = shareCallback.loadingDialog;
            Dialog dialog = loadingDialog.dialog;
            // Dismisses only while the dialog is showing, and the try keeps a failing dismiss from
            // escaping onNext after the share has already been started.
            if (dialog != null && dialog.isShowing()) {
                try {
                    loadingDialog.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            TextToPdfDownloadCallback downloadCallback = (TextToPdfDownloadCallback) callback;
            Log.d("TextToPdfModel", "onDownloadError--------------->");
            TextToPdfModel.Listener listener = downloadCallback.listener;
            // Read from the application context rather than the listener's context; the listener
            // only displays it.
            String message = TransInit.getTransApplicationContext().getString(R.string.download_fail);
            ((SharePdfCallback) listener).showError(message);
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
