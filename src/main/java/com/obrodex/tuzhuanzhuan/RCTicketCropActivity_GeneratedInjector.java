package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicketCropActivity;

/** Sets RCTicketCropActivity's @Inject fields (AppComponent implements it). */
public interface RCTicketCropActivity_GeneratedInjector {
    void inject(RCTicketCropActivity rcTicketCropActivity);
}
