/*
 * Only stores the three views that a concrete subclass hands in; it binds no data itself.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of vm_edit_ticket_extra_info (EditExtraInfoVm): a custom field's name, content and remove button. */
public abstract class ItemExtraInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final View btnRemove;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass may track; the three views are kept as given, in this order.
     */
    public ItemExtraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName,
            EditText etContent, View btnRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.etContent = etContent;
        this.btnRemove = btnRemove;
    }
}
