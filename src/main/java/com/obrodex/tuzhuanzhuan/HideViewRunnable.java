/*
 * Hides the fragment's top progress view when run; the fragment is captured at construction and
 * read again each time the runnable runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements Runnable {
    public final RCSuggestionFragment fragment;

    @Override
    public final void run() {
        RCSuggestionFragment baseFragment = this.fragment;
        // Throws if the captured fragment is null, before its binding is touched.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // GONE: the view is hidden and takes no layout space.
        baseFragment.getBinding().topProgress.setVisibility(View.GONE);
    }

    public HideViewRunnable(RCSuggestionFragment fragment) {
        this.fragment = fragment;
    }
}
