/*
 * Re-checks fragment lifecycles in a ViewPager2 by forwarding page events to a
 * FragmentStateAdapter.FragmentMaxLifecycleEnforcer. Both a scroll-state change and a page
 * selection trigger the same updateFragmentMaxLifecycle(false) call.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class PageChangeHandler extends ViewPager2.OnPageChangeCallback {
    /**
     * Despite its name, this holds the lifecycle enforcer, not the FragmentStateAdapter itself.
     */
    public final FragmentStateAdapter.FragmentMaxLifecycleEnforcer adapter;

    public PageChangeHandler(FragmentStateAdapter.FragmentMaxLifecycleEnforcer adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every scroll state change, not only when the page settles.
        this.adapter.updateFragmentMaxLifecycle(false);
    }

    @Override
    public void onPageSelected(int position) {
        this.adapter.updateFragmentMaxLifecycle(false);
    }
}
