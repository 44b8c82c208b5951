package app.share;

import com.hd.trans.share.ProfileApp;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a text into a PDF through the server (TextToPdfRequest, api/v4/ocrtofile), downloads the file it
 * answers (UrlDownloadSubscriber) and hands the outcome on (DownloadCompleteObserver).
 */
public class TextToPdfModel {

    public interface Listener {
        void showError(String message);
    }

    public void convert(String text, File target, Listener listener) {
        new TextToPdfRequest().convertTextToPdf(new ShareRequest("pdf", target.getName(), text), new ProfileApp())
                .subscribe(bean -> {
                    UrlDownloadTask task = new UrlDownloadTask(bean.getDownurl(), target.getAbsolutePath());
                    Observable.create(new UrlDownloadSubscriber(task))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DownloadCompleteObserver(task, new TextToPdfDownloadCallback(listener)));
                }, error -> listener.showError(error.getMessage()));
    }
}
