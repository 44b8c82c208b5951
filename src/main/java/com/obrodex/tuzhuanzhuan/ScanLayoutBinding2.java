/*
 * Keeps typed references to a scan screen's views for data binding: a scroll view, a ScanAnimView,
 * two text views, an editable NullMenuEditText and a generic view. All are stored as final fields
 * in the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.NullMenuEditText;
import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView;

public abstract class ScanLayoutBinding2 extends ViewDataBinding {
    public final ScrollView scrollView;
    public final ScanAnimView scanAnimView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final NullMenuEditText editText;
    /**
     * Held only as a plain View, so code needing a specific layout type must cast it.
     */
    public final View llObject;

    /**
     * The _bindingComponent, _root and _localFieldCount arguments go straight to ViewDataBinding. The
     * remaining views are matched to fields by position.
     */
    public ScanLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, ScanAnimView scanAnimView, TextView primaryText, TextView secondaryText, TextView textView3, NullMenuEditText editText, View llObject) {
        // Java requires the ViewDataBinding constructor to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.scanAnimView = scanAnimView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.editText = editText;
        this.llObject = llObject;
    }
}
