/*
 * Wraps a FrameLayout as a RecyclerView item holder and exposes 0 as the view type constant for
 * it.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public FrameViewHolder(FrameLayout v) {
        super(v);
    }
}
