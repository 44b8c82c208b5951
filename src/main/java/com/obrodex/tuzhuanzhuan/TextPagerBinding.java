package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TextPagerBinding extends ViewDataBinding {

    public final TextView textView;
    public final ViewPager viewPager;

    /**
     * Subclasses pass in the text view and the pager. The other three arguments go unchanged to
     * ViewDataBinding.
     */
    public TextPagerBinding(Object 对象容器, View 注解记录, int 方法长度, TextView textView, ViewPager viewPager) {
        super(对象容器, 注解记录, 方法长度);
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
