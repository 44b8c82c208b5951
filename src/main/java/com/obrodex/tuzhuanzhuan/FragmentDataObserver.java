/*
 * Data-set observer that reacts to adapter data changes by telling the ViewPager2 lifecycle
 * enforcer to update the fragments' maximum lifecycles, passing true to mark the update as
 * data-set driven.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentDataObserver extends FragmentStateAdapter.DataSetChangeObserver {

    public final FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer;

    public FragmentDataObserver(FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer) {
        super(null);
        this.enforcer = enforcer;
    }

    @Override
    public void onChanged() {
        enforcer.updateFragmentMaxLifecycle(true);
    }
}
