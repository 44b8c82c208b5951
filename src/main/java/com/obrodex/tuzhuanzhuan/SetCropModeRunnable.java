package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewKt;

import com.obrodex.tuzhuanzhuan.ui.view.CropMode;
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView$setCropMode$1$1;

public final class SetCropModeRunnable implements Runnable {
  public final SmartCropImageView view;
  public final CropMode mode;

  @Override
  public final void run() {
    // Stops detection and animation first so neither keeps running against the old mode.
    view.cancelJob(view.detectJob);
    view.cancelJob(view.animJob);
    // 在视图所属生命周期的协程作用域内切换裁剪模式
    LifecycleOwner owner = ViewKt.findViewTreeLifecycleOwner(view);
    CoroutineJob job = null;
    if (owner != null) {
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
      if (lifecycleScope != null) {
        job = CoroutineBuilders.launchDefault(lifecycleScope, null, null,
            new SmartCropImageView$setCropMode$1$1(view, mode, null), 3, null);
      }
    }
    // With no lifecycle owner, nothing is launched and cropModeJob becomes null.
    view.cropModeJob = job;
  }

  public SetCropModeRunnable(SmartCropImageView view, CropMode mode) {
    this.view = view;
    this.mode = mode;
  }
}
