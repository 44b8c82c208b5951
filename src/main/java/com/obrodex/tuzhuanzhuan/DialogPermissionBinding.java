/*
 * Declares the five views of dialog_permission that callers read, as public non-null fields filled
 * once by the constructor from views a subclass has already looked up. The base ViewDataBinding
 * handles the root and rebinding, and the constructor's argument order is the order subclasses
 * must pass the views in.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_permission (PermissionDialog): the views the dialog reads. */
public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View savePermissionSet;
    @NonNull
    public final View cameraPermissionSet;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView settingsButton;

    public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            View savePermissionSet, View cameraPermissionSet, TextView confirmButton, TextView settingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.savePermissionSet = savePermissionSet;
        this.cameraPermissionSet = cameraPermissionSet;
        this.confirmButton = confirmButton;
        this.settingsButton = settingsButton;
    }
}
