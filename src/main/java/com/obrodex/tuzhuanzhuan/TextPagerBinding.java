/*
 * Abstract binding base holding the layout's TextView and ViewPager. It passes the component, root
 * and local field count straight to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TextPagerBinding extends ViewDataBinding {

    public final TextView textView;
    public final ViewPager viewPager;

    public TextPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
