/*
 * Abstract data-binding base for a screen with an image view, an image button, a WidthTabLayout
 * and a ViewPager. The constructor stores those four views as public final fields. The click
 * listener stays in a mutable field, which subclasses are expected to bind through the abstract
 * setter.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.view.WidthTabLayout;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ImageButton imageButton;
    public final WidthTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Not final, since it starts null and only the setClickListener path assigns it.
     */
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener listener);

    public ViewPagerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, ImageButton imageButton, LinearLayout linearLayout, WidthTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
