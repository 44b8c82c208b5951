package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base type of the single-page crop screen's binding (impl: FragmentCropOneBinding). */
public abstract class CropOneBinding extends ViewDataBinding {
    public final ImageView btnOcr;
    public final LinearLayout bottomBar;
    public final LinearLayout llLang;
    public final TextView tvLang;
    /** the screen; its clicks on the back button and the language row go to onViewClick */
    public View.OnClickListener clickListener;

    public CropOneBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView btnOcr, LinearLayout bottomBar, LinearLayout llLang, TextView tvLang) {
        super(bindingComponent, root, localFieldCount);
        this.btnOcr = btnOcr;
        this.bottomBar = bottomBar;
        this.llLang = llLang;
        this.tvLang = tvLang;
    }
}
