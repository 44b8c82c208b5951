package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding of fragment_make_id_photo: title bar, the photo, the spec's name and sizes, the colours, next. */
public abstract class MakeIdPhotoBinding extends ViewDataBinding {
    /** the included title bar: back button and title */
    public static class Toolbar {
        public final View ivBack;
        public final TextView tvTitle;

        public Toolbar(View ivBack, TextView tvTitle) {
            this.ivBack = ivBack;
            this.tvTitle = tvTitle;
        }
    }

    public final Toolbar toolbar;
    public final ImageView ivPhoto;
    public final TextView tvSpecName;
    public final TextView tvSizeMm;
    public final TextView tvSizePx;
    public final RecyclerView rvColors;
    public final View btnNext;
    protected BaseBindingFragment<?> click;
    protected String title;

    public MakeIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ImageView ivPhoto,
            TextView tvSpecName, TextView tvSizeMm, TextView tvSizePx, RecyclerView rvColors, View btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivPhoto = ivPhoto;
        this.tvSpecName = tvSpecName;
        this.tvSizeMm = tvSizeMm;
        this.tvSizePx = tvSizePx;
        this.rvColors = rvColors;
        this.btnNext = btnNext;
    }

    /** hands the clicks of back and next to the fragment's onViewClick */
    public abstract void setClick(BaseBindingFragment<?> click);

    public abstract void setTitle(String title);
}
