/*
 * Holds the views of a preview screen: save, copy, cancel, share and home buttons, rename, left
 * and right panels, a toggle, and the record name and result texts. It also holds a click listener
 * variable. The constructor only stores the 15 views it is given, and the concrete subclass
 * implements the listener setter.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ContentLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageCountPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnSave;
    @NonNull
    public final android.widget.LinearLayout btnCopy;
    @NonNull
    public final android.widget.LinearLayout informationCancel;
    @NonNull
    public final android.widget.LinearLayout btnShare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolsBox;
    @NonNull
    public final android.widget.FrameLayout flLeft;
    @NonNull
    public final android.widget.FrameLayout flRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnRename;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView acceptTop;
    /**
     * Uses the app's CustomToggleButton, the same type whose currentTab IdPhotoSpecFragment reads
     * to pick pixel or millimetre input.
     */
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton toggle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecordName;
    @NonNull
    public final android.widget.TextView tvResult;
    /**
     * This class has no getter for the listener, so it is only reachable by subclasses.
     */
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Takes the root, the observable field count and then the 15 views, in the same order as the
     * fields are declared. A change to the layout's views must change this parameter list and its
     * callers together.
     */
    public ImageCountPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnSave, android.widget.LinearLayout btnCopy, android.widget.LinearLayout informationCancel, android.widget.LinearLayout btnShare, androidx.constraintlayout.widget.ConstraintLayout toolsBox, android.widget.FrameLayout flLeft, android.widget.FrameLayout flRight, androidx.appcompat.widget.AppCompatImageView btnHome, androidx.appcompat.widget.AppCompatImageView ivLeft, androidx.appcompat.widget.AppCompatImageView btnRename, androidx.appcompat.widget.AppCompatImageView ivRight, io.github.florent37.shapeofview.shapes.RoundRectView acceptTop, com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton toggle, androidx.appcompat.widget.AppCompatTextView tvRecordName, android.widget.TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnCopy = btnCopy;
        this.informationCancel = informationCancel;
        this.btnShare = btnShare;
        this.toolsBox = toolsBox;
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.btnHome = btnHome;
        this.ivLeft = ivLeft;
        this.btnRename = btnRename;
        this.ivRight = ivRight;
        this.acceptTop = acceptTop;
        this.toggle = toggle;
        this.tvRecordName = tvRecordName;
        this.tvResult = tvResult;
    }

    /**
     * Abstract, so how the listener is wired to the buttons and when it rebinds is decided by the
     * concrete binding.
     */
    public abstract void setClickListener(android.view.View.OnClickListener value);
}
