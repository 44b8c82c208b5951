/*
 * Holds the input dialog's edit field and confirm button, fixed by the constructor, plus a handler
 * that subclasses store through setHandler.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Abstract binding of the text input dialog (TextInputFragment): its edit field, confirm button and click handler. */
public abstract class FragmentInputBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextView confirmButton;
    protected InputCallback mHandler;

    protected FragmentInputBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns only what a subclass's setHandler wrote into mHandler; before any such call it is
     * null.
     */
    public InputCallback getHandler() {
        return mHandler;
    }

    public abstract void setHandler(InputCallback handler);
}
