/*
 * Abstract base binding that holds the act_preview_common views and routes clicks from the back,
 * name and save views into one fragment handler.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding base of act_preview_common (MultipleConvertPreviewFragment): title row, page pager, file facts, save. */
public abstract class PreviewBinding extends ViewDataBinding {
    @NonNull
    public final View ivBack;
    @NonNull
    public final TextView tvMiddle;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final View tvSave;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivBack, TextView tvMiddle,
            TextView tvText, ViewPager viewpager, TextView tvFileSize, TextView tvFormat, View tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvMiddle = tvMiddle;
        this.tvText = tvText;
        this.viewpager = viewpager;
        this.tvFileSize = tvFileSize;
        this.tvFormat = tvFormat;
        this.tvSave = tvSave;
    }

    /** hands the clicks of back, name and save to the fragment's onViewClick */
    public void setEventListener(BaseBindingFragment<?> fragment) {
        // One listener object serves all three views, and the clicked View is what onViewClick
        // receives; a null fragment throws NullPointerException here, before any listener is set.
        View.OnClickListener click = fragment::onViewClick;
        ivBack.setOnClickListener(click);
        tvMiddle.setOnClickListener(click);
        // tvText, viewpager, tvFileSize and tvFormat get no listener here; calling again replaces
        // the earlier listeners on the three views.
        tvSave.setOnClickListener(click);
    }
}
