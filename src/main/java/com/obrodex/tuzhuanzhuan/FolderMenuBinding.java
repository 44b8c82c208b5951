/*
 * Holds a folder menu's name label and three buttons, each set once by the constructor. It
 * attaches no listeners, so whatever shows the menu must wire the clicks.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of dialog_ocr_record (a folder's actions, OcrRecordDialog): the views RecordVm and the dialog read. */
public abstract class FolderMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView folderName;
    @NonNull
    public final View btnClose;
    @NonNull
    public final View btnShare;
    @NonNull
    public final View btnConfirm;

    public FolderMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView folderName, View btnClose,
            View btnShare, View btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderName = folderName;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.btnConfirm = btnConfirm;
    }
}
