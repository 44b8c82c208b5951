/*
 * Runnable that reads the crop view's measured height, derives a scale factor from two dimension
 * offsets, and has the fragment relayout its scan view.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCInnerCropOneFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CropScaleRunnable implements Runnable {
    public final RCInnerCropOneFragment fragment;
    public final OcrCropBinding binding;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int baseOffset = fragment.getResources().getDimensionPixelOffset(R.dimen.crop_scan_base_offset);
        int ocrOffset = fragment.getResources().getDimensionPixelOffset(R.dimen.crop_scan_ocr_offset);
        int extraOffset = fragment.getNeedOcr() ? ocrOffset * 2 : ocrOffset;
        int measuredHeight = binding.cropImageView.getMeasuredHeight();
        // Height grows by twice the gap between the extra and base offsets. With extra 40, base 10
        // and height 600: (60 + 600) / 600 = 1.1. A height of 0 gives a float Infinity or NaN.
        fragment.setScaleFactor(((extraOffset - baseOffset) * 2 + measuredHeight) * 1.0F / measuredHeight);
        fragment.relayoutScanView();
    }

    public CropScaleRunnable(RCInnerCropOneFragment fragment, OcrCropBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
