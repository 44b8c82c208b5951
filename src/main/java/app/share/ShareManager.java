package app.share;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.hd.trans.R;

import java.io.File;

import app.ui.helper.DialogManager;
import app.util.AppUtils;

/**
 * Exports a translation and hands the file to the system share sheet: type 2 a Word document and
 * type 7 a text file, both written as UTF-8 text, type 6 a PDF the server makes of the text (TextToPdfModel).
 */
public class ShareManager {
    private final Application application;
    private final Activity activity;

    public ShareManager(Application application, Activity activity) {
        this.application = application;
        this.activity = activity;
    }

    public void share(String text, String fileName, int type) {
        if (type != 2 && type != 6 && type != 7) {
            return;
        }
        File dir = new File(application.getExternalFilesDir(null), "share");
        String name = type == 7 && !fileName.endsWith(".txt") ? fileName + ".txt" : fileName;
        File file = new File(dir, name);
        if (type == 6 && (dir.isDirectory() || dir.mkdirs())) {
            // the server makes the PDF (api/v4/ocrtofile); the download is shared when it is in
            DialogManager loading = new DialogManager(activity);
            loading.showDialog(activity.getString(R.string.common_loading_message), null, null);
            new TextToPdfModel().convert(text, file, new SharePdfCallback(activity, loading));
            return;
        }
        boolean saved = (dir.isDirectory() || dir.mkdirs()) && AppUtils.saveText(text, file.getAbsolutePath());
        if (saved) {
            AppUtils.shareFile(activity, file, activity.getString(R.string.share_file));
        } else {
            Toast.makeText(activity, R.string.toast_share_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
