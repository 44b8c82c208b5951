package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements Runnable {
    public final RCSuggestionFragment fragment;

    @Override
    public final void run() {
        RCSuggestionFragment baseFragment = this.fragment;
        // Throws if the runnable was built with a null fragment.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        int i = RCSuggestionFragment.DEFAULT_INDEX;
        // 8 is View.GONE: the view is hidden and takes no layout space.
        baseFragment.getBinding().topProgress.setVisibility(8);
    }

    public HideViewRunnable(RCSuggestionFragment fragment) {
        this.fragment = fragment;
    }
}
