package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment;

/**
 * Data binding for the home fragment layout. A concrete binding subclass implements setCallback.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final LinearLayout btnFile;
    public final LinearLayout btnHome;
    public final LinearLayout btnMine;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnTools;
    public MainFragment.MenuClickListener callback;
    public final AppCompatImageView ivRpClose;
    public final View line2;
    public final LinearLayout llRp;
    public final ViewPager mainPager;
    public final ConstraintLayout root;
    public final AppCompatImageView secondImage;

    /**
     * The concrete binding decides how the listener is stored and used.
     */
    public abstract void setCallback(MainFragment.MenuClickListener listener);

    /**
     * Argument order: camera button, the home, file, tools and mine tabs, the red packet's close
     * and picture images, line, red packet, root and pager.
     */
    public HomeFragmentBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, LinearLayout linearLayout5, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(obj, view, i);
        this.btnCamera = appCompatImageButton;
        this.btnHome = linearLayout;
        this.btnFile = linearLayout2;
        this.btnTools = linearLayout3;
        this.btnMine = linearLayout4;
        this.ivRpClose = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.line2 = view2;
        this.llRp = linearLayout5;
        this.root = constraintLayout;
        this.mainPager = viewPager;
    }
}
