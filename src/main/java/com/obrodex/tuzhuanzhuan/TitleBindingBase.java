/*
 * Abstract data-binding base for a title layout. It keeps the single AppCompatTextView passed to
 * its constructor in a final field for subclasses and callers.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
