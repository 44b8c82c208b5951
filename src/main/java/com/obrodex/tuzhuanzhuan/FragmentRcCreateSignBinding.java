/*
 * Holds the nine views of the signature-drawing screen as final fields handed in by a subclass's
 * constructor, plus a click listener field that the subclass manages. The listener is read through
 * getClickListener. Setting it is left abstract, so each concrete binding decides how the listener
 * reaches the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.graffiti.GraffitiView;

/**
 * Binding base of fragment_create_sign (RCCreateSignFragment): the drawing pad, its toolbar (undo, redo, clear,
 * colour, stroke width; the pop-ups open from anchorView), close and save.
 */
public abstract class FragmentRcCreateSignBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView save;
    @NonNull
    public final GraffitiView graffitiView;
    @NonNull
    public final View anchorView;
    @NonNull
    public final ImageView undo;
    @NonNull
    public final ImageView redo;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView fontColor;
    @NonNull
    public final ImageView fontSize;

    /**
     * Protected so the concrete setClickListener can store it; null until that setter runs.
     */
    protected View.OnClickListener mClickListener;

    /**
     * The arguments are stored as given, in this order; _localFieldCount passes through to
     * ViewDataBinding as the number of observed fields.
     */
    public FragmentRcCreateSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
            TextView save, GraffitiView graffitiView, View anchorView, ImageView undo, ImageView redo,
            ImageView delete, ImageView fontColor, ImageView fontSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.save = save;
        this.graffitiView = graffitiView;
        this.anchorView = anchorView;
        this.undo = undo;
        this.redo = redo;
        this.delete = delete;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
    }

    public View.OnClickListener getClickListener() {
        // Returns whatever the last setClickListener stored, which may be null.
        return mClickListener;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
