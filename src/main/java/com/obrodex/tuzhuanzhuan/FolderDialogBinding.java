/*
 * Holds a name dialog's title, its name field with that field's container, and two buttons, each
 * set once by the constructor. It attaches no listeners and binds nothing itself.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/** Binding base of dialog_create_folder (RenameDialog): the views the dialog reads. */
public abstract class FolderDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Kept as a field apart from etFolderName: the text is read from the EditText, while
     * TextInputLayout is the type that shows hint and error text.
     */
    @NonNull
    public final TextInputLayout etFolderNameContainer;
    @NonNull
    public final EditText etFolderName;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;

    public FolderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle,
            TextInputLayout etFolderNameContainer, EditText etFolderName, TextView btnCancel, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.etFolderNameContainer = etFolderNameContainer;
        this.etFolderName = etFolderName;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }
}
