/*
 * Handles a click on a file in a FileGroupFragment's search list, ignoring the click when
 * AppUtils.shouldAcceptClick returns false. A missing or oversized file is reported through the
 * fragment's toaster. A PDF that fails to open brings up a password dialog, and any other file is
 * opened with an empty second argument.
 */
package com.obrodex.tuzhuanzhuan;

import android.text.TextUtils;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.obrodex.tuzhuanzhuan.ui.dialog.InputPwdDialog;
import com.obrodex.tuzhuanzhuan.ui.fragment.FileGroupPwdCallback;
import com.obrodex.tuzhuanzhuan.utils.FileUtils;
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PdfOpenListener implements SearchPdfAdapter.ItemClickListener {
    public final FileGroupFragment fragment;

    public PdfOpenListener(FileGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(LocalFileLoader.FileInfo fileInfo, int position) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (AppUtils.shouldAcceptClick()) {
            // An empty path and a path with no file behind it both show the same file_open_error
            // message.
            if (TextUtils.isEmpty(fileInfo.path)) {
                this.fragment.getToaster().show(R.string.file_open_error);
            } else if (!new File(fileInfo.path).exists()) {
                this.fragment.getToaster().show(R.string.file_open_error);
            } else {
                String path = fileInfo.path;
                FileGroupFragment.ScanListCallback scanListCallback = fragment.getCallback();
                // The fragment's callback must be set here, since its current OCR type decides the
                // size check; a null callback throws.
                Intrinsics.checkNotNull(scanListCallback);
                FileSizeValidator.OverSizeOptions checkFileSize = FileSizeValidator.INSTANCE.checkFileSize(path, scanListCallback.getCurrentOcrType());
                // A non-null error message means the size check failed, so the message is shown
                // and the file is not opened.
                if (checkFileSize.getErrMsg() != null) {
                    fragment.getToaster().show(checkFileSize.getErrMsg());
                    return;
                }
                if (FileUtils.INSTANCE.isPdf(fileInfo.path)) {
                    String pdfPath = fileInfo.path;
                    Intrinsics.checkNotNullParameter(pdfPath, "path");
                    // A PDF that cannot be opened without a password is treated as encrypted
                    boolean encrypted = true;
                    PdfDocument pdfDocument = null;
                    try {
                        pdfDocument = new PdfDocument(new PdfReader(pdfPath, new ReaderProperties()));
                        encrypted = false;
                    } catch (BadPasswordException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The document is opened only as a test, so it is closed at once, and a
                    // failure to close is only logged.
                    if (pdfDocument != null) {
                        try {
                            pdfDocument.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (encrypted) {
                        InputPwdDialog inputPwdDialog = new InputPwdDialog();
                        inputPwdDialog.setOnConfirm(new FileGroupPwdCallback(fragment, fileInfo));
                        inputPwdDialog.showIn(fragment.getHostActivity());
                        return;
                    }
                }
                // Files that are not PDFs skip the password test and open directly.
                fragment.openFile(fileInfo.path, "");
            }
        }
    }
}
