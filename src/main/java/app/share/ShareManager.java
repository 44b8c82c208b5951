package app.share;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.Toast;

import com.hd.trans.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;

/**
 * Exports a translation and hands the file to the system share sheet: type 2 a Word document and
 * type 7 a text file, both written as UTF-8 text, type 6 a PDF whose A5 pages carry the text.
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
        boolean saved = (dir.isDirectory() || dir.mkdirs())
                && (type == 6 ? savePdf(text, file) : AppUtils.saveText(text, file.getAbsolutePath()));
        if (saved) {
            AppUtils.shareFile(activity, file, activity.getString(R.string.share_file));
        } else {
            Toast.makeText(activity, R.string.toast_share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Lays the text out on A5 pages (420 x 595 points, 36-point margins) as many as it needs. */
    private static boolean savePdf(String text, File file) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12);
        StaticLayout layout = new StaticLayout(text, paint, 420 - 72, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int pageHeight = 595 - 72;
        PdfDocument document = new PdfDocument();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int top = 0, number = 1; top == 0 || top < layout.getHeight(); top += pageHeight, number++) {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(420, 595, number).create());
                Canvas canvas = page.getCanvas();
                canvas.translate(36, 36 - top);
                canvas.clipRect(0, top, 420 - 72, top + pageHeight);
                layout.draw(canvas);
                document.finishPage(page);
            }
            document.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            document.close();
        }
    }
}
