package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrActivity;

/** Sets MultipleConvertOcrActivity's @Inject fields (AppComponent implements it). */
public interface MultipleConvertOcrActivity_GeneratedInjector {
    void inject(MultipleConvertOcrActivity multipleConvertOcrActivity);
}
