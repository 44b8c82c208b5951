/*
 * Abstract data-binding holder that keeps final references to a list screen's views: two image
 * buttons (back and add), a checkbox, a RecyclerView and a linear layout. Subclasses pass in views
 * that are already located, and the fields cannot be reassigned afterwards.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class CheckableListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final LinearLayout emptyLayout;
  public final CheckBox selectCheckBox;
  public final AppCompatImageButton backButton;
  public final AppCompatImageButton addButton;

  /**
   * Arguments must come in this order: back, checkbox, add, list, layout. This differs from the
   * field declaration order, and a swapped pair of buttons still compiles.
   */
  public CheckableListBinding(Object _bindingComponent, View root, int localFieldCount,
      AppCompatImageButton backButton, CheckBox selectCheckBox, AppCompatImageButton addButton,
      RecyclerView recyclerView, LinearLayout emptyLayout) {
    super(_bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.selectCheckBox = selectCheckBox;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
}
