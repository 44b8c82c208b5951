/*
 * Holds a download's source URL and target path together with the DownloadArg built from them.
 */
package app.share;

import com.hd.trans.share.DownloadArg;

public class UrlDownloadTask {
    public String url = "";
    public String targetPath = "";
    public DownloadArg arg;


    public UrlDownloadTask(String url, String targetPath) {
        this.url = url;
        this.targetPath = targetPath;
        this.arg = new DownloadArg(url, targetPath);
    }

    public interface DownloadCallback {

    }

}
