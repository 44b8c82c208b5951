/*
 * Callback for an item click in a BaseQuickAdapter, given the adapter, the clicked view and an
 * int.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnAdapterItemClickListener {
  boolean onItemClick(BaseQuickAdapter paramBaseQuickAdapter, View paramView, int paramInt);
}
