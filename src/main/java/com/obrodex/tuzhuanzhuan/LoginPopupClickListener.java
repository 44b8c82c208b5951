/*
 * Handles control clicks from the gateway auth UI by parsing the JSON payload into
 * RCLoginPresenter.JObj with the presenter's Gson. When the result code is 700002 and the payload
 * reports the box as unchecked, the protocol view shakes and the presenter's privacy popup appears
 * under the protocol check box.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RCLoginPresenter;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import java.lang.reflect.Type;

public final class LoginPopupClickListener implements AuthUIControlClickListener {
    public final RCLoginPresenter presenter;

    @Override
    public final void onClick(String resultCode, Context context, String json) {
        // The anonymous TypeToken subclass captures JObj as Gson's target type.
        Type type = new TypeToken<RCLoginPresenter.JObj>() {
        }.getType();
        Gson gson = presenter.getGson();
        Object obj = gson.fromJson(json, type);
        RCLoginPresenter.JObj jsonObj = (RCLoginPresenter.JObj) obj;
        if ("700002".equals(resultCode) && (jsonObj.isChecked() == false)) {
            View view = presenter.getProtocolView();
            // Both the protocol view and the check box must exist, because the popup is anchored
            // to the check box.
            if (view != null && presenter.getProtocolCheckBox() != null) {
                ViewAnimator.shake(view, 1f, 1f, 2f, 800L);
                PopupWindow privacyPopupWindow = presenter.getPrivacyPopupHolder().getValue();
                CheckBox checkBox = presenter.getProtocolCheckBox();
                // The offsets are negated dimension resources, which move the popup left and up
                // from the check box. 8388611 is Gravity.START.
                privacyPopupWindow.showAsDropDown(checkBox, -presenter.getContext().getResources().getDimensionPixelOffset(R.dimen.login_agree_pop_offset_x), -presenter.getContext().getResources().getDimensionPixelOffset(R.dimen.home_spacer_bottom), 8388611);
            }
        }
    }

    public LoginPopupClickListener(RCLoginPresenter presenter) {
        this.presenter = presenter;
    }
}
