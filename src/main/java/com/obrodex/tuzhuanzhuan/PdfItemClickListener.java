/*
 * Handles a tap on a search result. Clicks that AppUtils.shouldAcceptClick rejects are ignored. An
 * accepted tap needs the file to exist and to pass FileSizeValidator for the fragment's OCR type,
 * otherwise a toast is shown. A PDF is then probed by opening it with iText and no password. If
 * opening fails, an InputPwdDialog is shown whose confirm step goes to PdfPasswordCallback.
 * Otherwise the fragment opens the file with an empty password, as it does for non-PDF files.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.obrodex.tuzhuanzhuan.ui.dialog.InputPwdDialog;
import com.obrodex.tuzhuanzhuan.ui.fragment.PdfPasswordCallback;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment;
import com.obrodex.tuzhuanzhuan.utils.FileUtils;
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

// OnItemClickListener for SearchPdfAdapter
public final class PdfItemClickListener implements SearchPdfAdapter.ItemClickListener {
    public final RCSearchPDFFragment fragment;

    public PdfItemClickListener(RCSearchPDFFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(LocalFileLoader.FileInfo fileInfo, int position) {
        RCSearchPDFFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        if (AppUtils.shouldAcceptClick()) {
            // if FileNotExist
            if (!new File(fileInfo.path).exists()) {
                searchFragment.getToast().show(R.string.file_not_exist);
                return;
            }
            if (!new File(fileInfo.path).exists()) {
                searchFragment.getToast().show(R.string.file_not_exist);
                return;
            }
            // ExceedSize
            FileSizeValidator.OverSizeOptions checkFileSize = FileSizeValidator.INSTANCE.checkFileSize(fileInfo.path, searchFragment.getOcrType());
            // A non-null error message means the size check failed; the message is shown and
            // nothing is opened.
            if (checkFileSize.getErrMsg() != null) {
                searchFragment.getToast().show(checkFileSize.getErrMsg());
                return;
            }
            if (FileUtils.instance.isPdf(fileInfo.path)) {
                String path = fileInfo.path;
                Intrinsics.checkNotNullParameter(path, "path");
                PdfDocument pdfDocument = null;
                // Starts true so any failure to open, not only BadPasswordException, leads to the
                // password dialog.
                boolean needsPassword = true;
                try {
                    pdfDocument = new PdfDocument(new PdfReader(path, new ReaderProperties()));
                    needsPassword = false;
                } catch (BadPasswordException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (!needsPassword) {
                    try {
                        // The document was opened only as a probe and is closed right away.
                        pdfDocument.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                if (needsPassword) {
                    InputPwdDialog dialog = new InputPwdDialog();
                    dialog.setOnConfirm(new PdfPasswordCallback(searchFragment, fileInfo));
                    dialog.showIn(searchFragment.getHostActivity());
                    return;
                }
            }
            // The empty string is passed as the password.
            searchFragment.openPdfFile(fileInfo.path, "");
        }
    }
}
