package app.share;

import android.app.Activity;
import android.widget.Toast;

import app.ui.helper.DialogManager;

/** Shares the PDF a conversion downloaded (DownloadCompleteObserver) or shows why it failed; the loading dialog shows meanwhile. */
public class SharePdfCallback implements TextToPdfModel.Listener {
    public final Activity context;
    public final DialogManager loadingDialog;

    public SharePdfCallback(Activity context, DialogManager loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void showError(String message) {
        loadingDialog.dismissDialog();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
