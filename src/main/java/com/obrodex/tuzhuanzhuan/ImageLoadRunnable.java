/*
 * When run, fills the comparison image view of a result preview binding from one OCR result. It
 * passes the result's display image and download file to setData. Both captured objects are
 * checked for null on each run.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadRunnable implements Runnable {
    public final ResultPreviewBinding binding;
    public final RCOcrResultBean ocrResult;

    public ImageLoadRunnable(ResultPreviewBinding resultPreviewBinding, RCOcrResultBean resultBean) {
        this.binding = resultPreviewBinding;
        this.ocrResult = resultBean;
    }

    @Override
    public final void run() {
        ResultPreviewBinding previewBinding = this.binding;
        RCOcrResultBean resultBean = this.ocrResult;
        Intrinsics.checkNotNullParameter(previewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(resultBean, "$_ocrResult");
        ComparisonImageView comparisonImageView = previewBinding.imgview;
        Intrinsics.checkNotNullExpressionValue(comparisonImageView, "ci");
        String originalImage = resultBean.getDisplayImage();
        String downloadFile = resultBean.getDownloadFile();
        // A null download file is replaced with an empty string before the call.
        if (downloadFile == null) {
            downloadFile = "";
        }
        comparisonImageView.setData(originalImage, downloadFile, false);
    }
}
