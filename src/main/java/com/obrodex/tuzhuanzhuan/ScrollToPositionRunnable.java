/*
 * Smoothly scrolls a list so that the target position comes into full view, and does nothing if it
 * is already fully visible. With fully visible items 3 to 7, target 1 uses CenterSmoothScroller,
 * target 9 uses PositionSmoothScroller, and target 5 does not scroll. The fragment's activity is
 * the context for both scrollers.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final ImagePreviewHost fragment;

    public ScrollToPositionRunnable(LinearLayoutManager linearLayoutManager, int position, ImagePreviewHost imagePreviewHost) {
        this.layoutManager = linearLayoutManager;
        this.position = position;
        this.fragment = imagePreviewHost;
    }

    @Override
    public final void run() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int targetPosition = this.position;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(linearLayoutManager, "$layoutManager");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // If no item is fully visible, both lookups return -1, so any target of 0 or more takes
        // the second branch. A negative target never takes the first branch.
        if (targetPosition >= 0 && targetPosition < firstCompletelyVisible) {
            RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(fragment.getActivity());
            centerSmoothScroller.setTargetPosition(targetPosition);
            linearLayoutManager.startSmoothScroll(centerSmoothScroller);
        } else if (targetPosition > lastCompletelyVisible) {
            RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(fragment.getActivity());
            positionSmoothScroller.setTargetPosition(targetPosition);
            linearLayoutManager.startSmoothScroll(positionSmoothScroller);
        }
    }
}
