package app.share;

/** Download callback of a text-to-PDF conversion: hands the outcome to the conversion's listener. */
public class TextToPdfDownloadCallback implements UrlDownloadTask.DownloadCallback {
    public final TextToPdfModel.Listener listener;

    public TextToPdfDownloadCallback(TextToPdfModel.Listener listener) {
        this.listener = listener;
    }
}
