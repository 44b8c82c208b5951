/*
 * Animator callback that, once the animation ends, switches the given SmartRefreshLayout straight
 * into its loading state. Every other animator callback keeps the adapter's empty behaviour.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadingAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.setStateDirectLoading(true);
    }

    public LoadingAnimatorListener(SmartRefreshLayout refreshLayout) {
        super();
        this.refreshLayout = refreshLayout;
    }
}
