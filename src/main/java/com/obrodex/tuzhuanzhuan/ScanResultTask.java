package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment;

import java.util.ArrayList;

public final class ScanResultTask implements Runnable {
   public final ScanFragment fragment;
   public final ArrayList list;

   public ScanResultTask(final ScanFragment fragment, final ArrayList list) {
      this.fragment = fragment;
      this.list = list;
   }

   /**
    * If the fragment's page of all files is null, the result list is dropped.
    */
   public final void run() {
      FileGroupFragment page = this.fragment.getAllListFragment();
      if (page != null) {
         page.updateList(this.list);
      }
   }
}
