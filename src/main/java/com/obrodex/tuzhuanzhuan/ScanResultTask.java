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
    * If the fragment's adapter is null, the result list is dropped.
    */
   public final void run() {
      ScanResultAdapter adapter = this.fragment.resultAdapter;
      if (adapter != null) {
         adapter.setResults(this.list);
      }
   }
}
