/*
 * Implements LoadingDialog.Listener and only stores the RemoveImageWatermarkActivity passed to its
 * constructor.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

public final class RemoveWatermarkListener implements LoadingDialog.Listener {

 public RemoveWatermarkListener(RemoveImageWatermarkActivity removeActivity)
 {
   activity=removeActivity;
 }

    public final RemoveImageWatermarkActivity activity;
}
