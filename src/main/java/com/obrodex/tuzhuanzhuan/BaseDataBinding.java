package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Abstract binding base of ActivityToolsBinding, EditBinding, ResultItemBinding, WebViewLayoutBinding: the views its constructor takes. */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final LinearLayout cancelView;
    public final AppCompatImageView resetView;
    public final AppCompatImageView selectView;
    public final RelativeLayout subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView slot4;
    public final AppCompatTextView slot3;
    public final AppCompatTextView view066a;
    public final TextView view0673;
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    public final android.widget.TextView view062d;
    public final ShapeableImageView ivRecord;
    public final AppCompatImageView ivShare;
    public final LinearLayoutCompat placeholderRecord;
    public final TextView tvTitle;
    public final FrameLayout layoutWebview;
    public final ProgressBar topProgress;

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cancelView, AppCompatImageView resetView, AppCompatImageView selectView, RelativeLayout subtitleView, AppCompatTextView titleView, AppCompatTextView slot4, AppCompatTextView slot3, AppCompatTextView view066a, TextView view0673) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.resetView = resetView;
        this.selectView = selectView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.view066a = view066a;
        this.view0673 = view0673;
        this.nameEdit = null;
        this.view062d = null;
        this.ivRecord = null;
        this.ivShare = null;
        this.placeholderRecord = null;
        this.tvTitle = null;
        this.layoutWebview = null;
        this.topProgress = null;
    }

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText nameEdit, android.widget.TextView view062d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = null;
        this.resetView = null;
        this.selectView = null;
        this.subtitleView = null;
        this.titleView = null;
        this.slot4 = null;
        this.slot3 = null;
        this.view066a = null;
        this.view0673 = null;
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
        this.cancelView = null;
        this.resetView = null;
        this.selectView = null;
        this.subtitleView = null;
        this.titleView = null;
        this.slot4 = null;
        this.slot3 = null;
        this.view066a = null;
        this.view0673 = null;
        this.nameEdit = null;
        this.view062d = null;
        this.ivRecord = ivRecord;
        this.ivShare = ivShare;
        this.placeholderRecord = placeholderRecord;
        this.tvTitle = tvTitle;
        this.layoutWebview = null;
        this.topProgress = null;
    }

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutWebview, ProgressBar topProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = null;
        this.resetView = null;
        this.selectView = null;
        this.subtitleView = null;
        this.titleView = null;
        this.slot4 = null;
        this.slot3 = null;
        this.view066a = null;
        this.view0673 = null;
        this.nameEdit = null;
        this.view062d = null;
        this.ivRecord = null;
        this.ivShare = null;
        this.placeholderRecord = null;
        this.tvTitle = null;
        this.layoutWebview = layoutWebview;
        this.topProgress = topProgress;
    }

    public PreviewCallbacks viewModel;

    public void setViewModel(PreviewCallbacks value) {
    }
}
