package com.obrodex.tuzhuanzhuan;

import android.widget.CompoundButton;

import com.obrodex.tuzhuanzhuan.ui.viewmodel.RCLoginPresenter;

/** The one-key login page's agreement box: ticking it takes the "agree first" hint away. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RCLoginPresenter presenter;

    public CheckedChangeListener(RCLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            presenter.getPrivacyPopupHolder().getValue().dismiss();
        }
    }
}
