/*
 * Runnable that changes a SmartCropImageView's crop mode. It first cancels the view's detect and
 * animation jobs. It then launches a coroutine in the view's lifecycle scope that calls
 * setCropModeInBackground, and it records that job in cropModeJob.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.obrodex.tuzhuanzhuan.ui.view.CropMode;
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SetCropModeRunnable implements Runnable {
  public final SmartCropImageView view;
  public final CropMode mode;

  @Override
  public final void run() {
    // Both earlier jobs are cancelled before the launch, so they do not keep running under the new
    // mode.
    view.cancelJob(view.detectJob);
    view.cancelJob(view.animJob);
    // 在视图所属生命周期的协程作用域内切换裁剪模式
    LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
    // If the view has no lifecycle owner or scope, job stays null. The launch is then skipped and
    // cropModeJob is set to null.
    Job job = null;
    if (owner != null) {
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
      if (lifecycleScope != null) {
        // CoroutineStart.DEFAULT schedules the coroutine at once, and it is cancelled with the
        // lifecycle scope.
        job = BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> view.setCropModeInBackground(mode, continuation));
      }
    }
    view.cropModeJob = job;
  }

  public SetCropModeRunnable(SmartCropImageView view, CropMode mode) {
    this.view = view;
    this.mode = mode;
  }
}
