/*
 * Serves three layouts: each constructor fills one group of views and sets every other field to
 * null, so which fields hold a view depends only on the constructor a subclass called. None of the
 * fields carries @NonNull, and a caller must know which group its binding has before reading a
 * field.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Abstract binding base of EditBinding, ResultItemBinding, WebViewLayoutBinding: the views its constructor takes. */
public abstract class BaseDataBinding extends ViewDataBinding {
    /**
     * nameEdit and view062d are set only by the first constructor, the next four only by the
     * second, and layoutWebview and topProgress only by the third.
     */
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    public final android.widget.TextView view062d;
    public final ShapeableImageView ivRecord;
    public final AppCompatImageView ivShare;
    public final LinearLayoutCompat placeholderRecord;
    public final TextView tvTitle;
    public final FrameLayout layoutWebview;
    public final ProgressBar topProgress;

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText nameEdit, android.widget.TextView view062d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.view062d = view062d;
        this.ivRecord = null;
        this.ivShare = null;
        this.placeholderRecord = null;
        this.tvTitle = null;
        this.layoutWebview = null;
        this.topProgress = null;
    }

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivRecord, AppCompatImageView ivShare, LinearLayoutCompat placeholderRecord, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = null;
        this.view062d = null;
        this.ivRecord = ivRecord;
        this.ivShare = ivShare;
        this.placeholderRecord = placeholderRecord;
        this.tvTitle = tvTitle;
        this.layoutWebview = null;
        this.topProgress = null;
    }

    /**
     * BaseFragment.initView() adds its WebView to layoutWebview, so a binding it uses must come
     * from this constructor; the other two leave that field null.
     */
    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutWebview, ProgressBar topProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = null;
        this.view062d = null;
        this.ivRecord = null;
        this.ivShare = null;
        this.placeholderRecord = null;
        this.tvTitle = null;
        this.layoutWebview = layoutWebview;
        this.topProgress = topProgress;
    }
}
