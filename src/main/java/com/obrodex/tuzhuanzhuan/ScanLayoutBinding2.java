package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.NullMenuEditText;
import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView;

/**
 * Holds the scan screen's views. Every field is final and set once in the constructor.
 */
public abstract class ScanLayoutBinding2 extends ViewDataBinding {
    public final ScrollView scrollView;
    public final ScanAnimView scanAnimView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final NullMenuEditText editText;
    public final View llObject;

    /**
     * The obj, view and i arguments go straight to ViewDataBinding. The remaining views are
     * matched to fields by position.
     */
    public ScanLayoutBinding2(Object obj, View view, int i, ScrollView scrollView2, ScanAnimView scanAnimView2, TextView textView, TextView textView2, TextView textView3, NullMenuEditText nullMenuEditText, View llObject) {
        super(obj, view, i);
        this.scrollView = scrollView2;
        this.scanAnimView = scanAnimView2;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.editText = nullMenuEditText;
        this.llObject = llObject;
    }
}
