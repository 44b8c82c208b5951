package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity;

/** Sets RCLoginActivity's @Inject fields (AppComponent implements it). */
public interface RCLoginActivity_GeneratedInjector {
    void inject(RCLoginActivity rcLoginActivity);
}
