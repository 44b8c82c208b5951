package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.qrcode.ScanQRCodeActivity;

/** Sets ScanQRCodeActivity's @Inject fields (AppComponent implements it). */
public interface ScanQRCodeActivity_GeneratedInjector {
    void inject(ScanQRCodeActivity scanQRCodeActivity);
}
