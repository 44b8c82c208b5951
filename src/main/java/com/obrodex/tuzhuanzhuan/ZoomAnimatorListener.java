/*
 * Keeps ZoomRecyclerView.zoomAnimating true while a zoom animator runs: start sets the flag, and
 * both cancel and end clear it, so a cancelled animation never leaves the flag set.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obrodex.tuzhuanzhuan.ui.view.ZoomRecyclerView;

public class ZoomAnimatorListener extends AnimatorListenerAdapter {

    public final ZoomRecyclerView recyclerView;
    public ZoomAnimatorListener(ZoomRecyclerView recyclerView) { this.recyclerView = recyclerView; }

    @Override
    public void onAnimationStart(Animator animation) { recyclerView.zoomAnimating = true; }
    @Override
    public void onAnimationCancel(Animator animation) { recyclerView.zoomAnimating = false; }
    @Override
    public void onAnimationEnd(Animator animation) { recyclerView.zoomAnimating = false; }

}
