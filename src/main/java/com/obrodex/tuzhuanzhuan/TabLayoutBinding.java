/*
 * Abstract binding base that keeps the four views passed to its constructor. Concrete bindings
 * implement setTitle and setClickListener.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

  public final AppCompatImageButton backButton;

  public final TabLayout tabLayout;

  public final ContainerLayout secondaryView;

  public final ViewPager viewPager;

  public String title;

  public View.OnClickListener clickListener;

  /**
   * The view fields are final and assigned only here, so the binding refers to the same view
   * objects for its whole lifetime.
   */
  public TabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, TabLayout tabLayout,
      ContainerLayout secondaryView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.secondaryView = secondaryView;
    this.viewPager = viewPager;
  }

  public abstract void setTitle(String title);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
