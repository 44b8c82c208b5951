/*
 * Holds the views of a quick-transform decryption result screen as final fields, along with the
 * action handler that the screen is bound to. The concrete binding calls the constructor with
 * views already found in the inflated layout, and the constructor stores each one unchanged. How a
 * new handler reaches the views is left to the subclass's setAction; this class only declares the
 * protected mHandler field.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ContentBinding: the views its constructor takes and the variables its setters keep. */
public abstract class QuickTransformResultDecryptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnSave;
    @NonNull
    public final android.widget.LinearLayout deleteButton;
    @NonNull
    public final android.widget.RelativeLayout confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFileIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView resultTitle;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImage;
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton toggleButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDecryption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOpenOther;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecordName;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.LinearLayout viewFile;
    /**
     * This field is protected so the concrete binding can store and read the handler. Nothing in
     * this class assigns it, so it stays null until a subclass does.
     */
    protected ResultActions mHandler;

    /**
     * The view parameters come in the same order as the fields are declared. A subclass passing
     * views from its bindings array must keep that order, because swapping two views of the same
     * type compiles but wires the wrong view.
     */
    public QuickTransformResultDecryptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnSave, android.widget.LinearLayout deleteButton, android.widget.RelativeLayout confirmButton, androidx.appcompat.widget.AppCompatImageView editButton, androidx.appcompat.widget.AppCompatImageView ivFileIcon, androidx.appcompat.widget.AppCompatImageView resultTitle, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView rvImage, com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton toggleButton, androidx.appcompat.widget.AppCompatTextView tvDecryption, androidx.appcompat.widget.AppCompatTextView tvFileName, androidx.appcompat.widget.AppCompatTextView tvOpenOther, androidx.appcompat.widget.AppCompatTextView tvRecordName, android.widget.TextView tvStatus, android.widget.LinearLayout viewFile) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.editButton = editButton;
        this.ivFileIcon = ivFileIcon;
        this.resultTitle = resultTitle;
        this.rootLayout = rootLayout;
        this.rvImage = rvImage;
        this.toggleButton = toggleButton;
        this.tvDecryption = tvDecryption;
        this.tvFileName = tvFileName;
        this.tvOpenOther = tvOpenOther;
        this.tvRecordName = tvRecordName;
        this.tvStatus = tvStatus;
        this.viewFile = viewFile;
    }

    /**
     * This method is abstract, so the concrete binding supplies its body and decides there how the
     * handler is stored and applied.
     */
    public abstract void setAction(ResultActions value);
}
