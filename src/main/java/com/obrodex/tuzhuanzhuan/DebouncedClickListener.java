/*
 * Click listener that runs a DebouncedAction's callback only when enough time has passed since the
 * previous click, and reports every click to analytics.
 */
package com.obrodex.tuzhuanzhuan;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DebouncedClickListener implements View.OnClickListener {
  public final DebouncedAction action;
  
  public DebouncedClickListener(DebouncedAction paramDebouncedAction) {
    this.action = paramDebouncedAction;
  }
  
  @Override
  public final void onClick(View paramView) {
    DebouncedAction action = this.action;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Ignore clicks that come within 600 ms of the previous one
    boolean shouldRun = elapsedRealtime - action.lastTime > 600L;
    // lastTime moves even on ignored clicks: after a run at 1000 ms, a click at 1500 is skipped
    // (gap 500) and one at 2200 runs (gap 700).
    action.lastTime = elapsedRealtime;
    if (shouldRun) {
      action.action.invoke();
    }
    // Tracking runs for every click, whether or not the action ran.
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
