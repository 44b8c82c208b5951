package com.obrodex.tuzhuanzhuan;

import com.alipay.sdk.m.x.d;

/**
 * Finishes the activity held by the host.
 */
public class FinishActivityRunnable implements Runnable {
  public final d host;

  public FinishActivityRunnable(d host) {
    this.host = host;
  }

  @Override
  public void run() {
    // The host field is read when run, not at construction.
    this.host.a.finish();
  }
}
