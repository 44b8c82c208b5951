package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

/** Sets RemoveImageWatermarkActivity's @Inject fields (AppComponent implements it). */
public interface RemoveImageWatermarkActivity_GeneratedInjector {
    void inject(RemoveImageWatermarkActivity removeImageWatermarkActivity);
}
