package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.receive.BaseReceiveActivity;

/** Sets BaseReceiveActivity's @Inject fields (AppComponent implements it). */
public interface BaseReceiveActivity_GeneratedInjector {
    void inject(BaseReceiveActivity baseReceiveActivity);
}
