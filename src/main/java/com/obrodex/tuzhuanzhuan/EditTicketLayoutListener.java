/*
 * On each global layout pass it clears every pending callback and message on the fragment's
 * handler, not only its own. It then schedules a KeyboardScrollRunnable 120 ms later, so a burst
 * of layout passes ends in a single run.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCEditTicketFragment;

public final class EditTicketLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final RCEditTicketFragment fragment;

   @Override
   public final void onGlobalLayout() {
      RCEditTicketFragment owner = this.fragment;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      owner.handler.removeCallbacksAndMessages(null);
      owner.handler.postDelayed(new KeyboardScrollRunnable(owner), 120L);
   }

   public EditTicketLayoutListener(RCEditTicketFragment fragment) {
      this.fragment = fragment;
   }
}
