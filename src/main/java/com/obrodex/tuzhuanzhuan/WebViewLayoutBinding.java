/*
 * Data-binding class for a layout with a root LinearLayout, a progress bar and a web view
 * container, which it passes to the base binding. It has no variables and no observed fields.
 * mapBindings fills a three-slot array with the root in slot 0. dirtyFlags only records whether a
 * rebind is pending.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public class WebViewLayoutBinding extends BaseDataBinding {
  /**
   * Maps view ids to slots: top_progress to 1 (the ProgressBar) and layout_webview to 2 (the
   * FrameLayout), matching the constructor's casts.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final LinearLayout rootLayout;
  
  /**
   * Starts at -1, so a rebind is pending from construction; invalidateAll sets 1 and
   * executeBindings sets 0.
   */
  public long dirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(com.obrodex.frame.R.id.top_progress, 1);
    sViewsWithIds.put(com.obrodex.frame.R.id.layout_webview, 2);
  }
  
  public WebViewLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
  }
  
  private WebViewLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (FrameLayout)arrayOfObject[2], (ProgressBar)arrayOfObject[1]);
    this.rootLayout = (LinearLayout)arrayOfObject[0];
    this.rootLayout.setTag(null);
    // Tags the view with this binding so data-binding lookups on that view find it.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // Nothing is evaluated, so binding only clears the pending flag.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Called after the lock is released, once the flag marks a pending rebind.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
