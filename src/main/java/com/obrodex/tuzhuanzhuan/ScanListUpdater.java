/*
 * Runnable that hands a prepared list to the scan fragment's file-group child, if that child is
 * present when it runs.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment;

import java.util.ArrayList;

public final class ScanListUpdater implements Runnable {
    public final ScanFragment fragment;
    public final ArrayList list;

    public ScanListUpdater(ScanFragment scanFragment, ArrayList arrayList) {
        this.fragment = scanFragment;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        FileGroupFragment fileGroupFragment = this.fragment.getWechatListFragment();
        // When the fragment has no file-group child at that moment, the list is not delivered.
        if (fileGroupFragment != null) {
            fileGroupFragment.updateList(this.list);
        }
    }
}
