/*
 * Callback that delivers a ScanFragment through its single method, onScanReady.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment;

public interface ScanFragmentCallback
{
    void onScanReady(ScanFragment fragment);
}
