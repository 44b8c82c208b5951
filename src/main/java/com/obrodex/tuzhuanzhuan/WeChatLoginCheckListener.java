/*
 * Reacts to a check-box change on the login fragment: checking dismisses the fragment's privacy
 * popup, and every change, whether checked or unchecked, is reported to Sensors Data auto-tracking
 * as a view click.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.CompoundButton;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCWeChatLoginFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class WeChatLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RCWeChatLoginFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            fragment.getPrivacyPopup().dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    public WeChatLoginCheckListener(RCWeChatLoginFragment fragment) {
        this.fragment = fragment;
    }
}
