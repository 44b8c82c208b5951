package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCMultipleImageOcrActivity;

/** Sets RCMultipleImageOcrActivity's @Inject fields (AppComponent implements it). */
public interface RCMultipleImageOcrActivity_GeneratedInjector {
    void inject(RCMultipleImageOcrActivity rcMultipleImageOcrActivity);
}
