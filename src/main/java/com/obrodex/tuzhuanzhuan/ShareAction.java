/*
 * Function0 that, when invoked, shares the file at filePath through the system chooser using a
 * send intent, but only after AppUtils.checkFileForShare accepts it; it always returns null.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import kotlin.jvm.functions.Function0;

public class ShareAction implements Function0 {
    public final AppCompatActivity activity;
    public final String filePath;

    public ShareAction(AppCompatActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public Object invoke() {
        try {
            if (AppUtils.checkFileForShare(activity, filePath)) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The read and write grants let the receiving app open the content URI built
                // below.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                File file = new File(filePath);
                Uri uri;
                // API 24 and above get a FileProvider content URI under this app's authority;
                // older versions use a plain file URI.
                if (Build.VERSION.SDK_INT > 23)
                    uri = FileProvider.getUriForFile(activity, "com.obrodex.tuzhuanzhuan.fileprovider", file);
                else
                    uri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                File attch = new File(filePath);
                FileNameMap nameMap = URLConnection.getFileNameMap();
                // The MIME type is guessed from the file name's extension, so report.pdf maps to
                // application/pdf.
                String type = nameMap.getContentTypeFor(attch.getName());
                intent.setType(type);
                activity.startActivity(Intent.createChooser(intent, "分享到"));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
