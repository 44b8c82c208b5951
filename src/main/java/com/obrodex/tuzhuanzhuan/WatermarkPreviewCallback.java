/*
 * Single-method callback that hands over an AddWatermarkImagePreViewFragment.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment;

public interface WatermarkPreviewCallback {
    void onPreviewReady(AddWatermarkImagePreViewFragment fragment);
}
