/*
 * Data-binding class for a layout with a root FrameLayout and six child views, which it passes to
 * the base binding. It has no variables and no observed fields. mapBindings fills a seven-slot
 * array in which slot 0 is the root and sViewsWithIds decides which view fills slots 1 to 6.
 * dirtyFlags only records whether a rebind is pending.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.obrodex.frame.views.ClearEditTextView;

public class ClearEditTextBinding extends BaseClearEditTextBinding {
  /**
   * Maps view ids to bindings-array slots; the constructor's casts depend on these indexes, so the
   * ClearEditTextView must land in slot 3 and tv_cancel in slot 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final FrameLayout rootLayout;
  
  /**
   * Starts at -1, so hasPendingBindings is true even before invalidateAll; 1 means a rebind is
   * pending and 0 means bound.
   */
  public long dirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_05f8, 1);
    sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_0688, 2);
    sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_01ae, 3);
    sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_06dd, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_066b, 6);
  }
  
  public ClearEditTextBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, null, sViewsWithIds));
  }
  
  private ClearEditTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (ClearEditTextView)arrayOfObject[3], (TextView)arrayOfObject[5], (TextView)arrayOfObject[1], (TextView)arrayOfObject[6],
        (TextView)arrayOfObject[2], (View)arrayOfObject[4]);
    this.rootLayout = (FrameLayout)arrayOfObject[0];
    this.rootLayout.setTag(null);
    // Tags the view with this binding so data-binding lookups on that view return this object.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // With no expressions to evaluate, binding only clears the pending flag.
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
    // The flag is set under the lock first and requestRebind runs outside it.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
