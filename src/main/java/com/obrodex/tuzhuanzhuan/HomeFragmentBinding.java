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
    public final LinearLayout bottomPanel;
    public MainFragment.MenuClickListener callback;
    public final AppCompatImageButton homeButton;
    public final AppCompatImageView imageRocket;
    public final AppCompatImageView imageView4;
    public final LinearLayout leftPanel;
    public final View line2;
    public final LinearLayout rightPanel;
    public final ConstraintLayout root;
    public final LinearLayout topPanel;
    public final ViewPager viewPager;

    /**
     * The concrete binding decides how the listener is stored and used.
     */
    public abstract void setCallback(MainFragment.MenuClickListener listener);

    /**
     * Argument order differs from field order: button, then left, right, top and bottom panels,
     * two images, line, root and pager. Swapping arguments silently binds the wrong views.
     */
    public HomeFragmentBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, LinearLayout linearLayout5, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(obj, view, i);
        this.homeButton = appCompatImageButton;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.topPanel = linearLayout3;
        this.bottomPanel = linearLayout4;
        this.imageView4 = appCompatImageView;
        this.imageRocket = appCompatImageView2;
        this.line2 = view2;
        this.root = constraintLayout;
        this.viewPager = viewPager;
    }
}
