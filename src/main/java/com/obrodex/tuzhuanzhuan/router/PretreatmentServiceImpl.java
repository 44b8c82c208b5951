package com.obrodex.tuzhuanzhuan.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.hd.trans.R;

@Route(path = "/app/service")
public class PretreatmentServiceImpl implements PretreatmentService {
    /**
     * Fragment routes are redirected to a host activity route, with the original fragment path
     * passed under KEY_FRAGMENT_NAME. The boolean "dialog" extra selects the dialog host and its
     * transition. Returning true lets navigation continue.
     */
    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        if (postcard.isFragment()) {
            boolean dialog = postcard.getExtras().getBoolean("dialog");
            if (dialog) {
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
                postcard.withTransition(R.anim.bottom_in, 2130771981);
                postcard.setPath("/app/commonDialog");
            } else {
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
                postcard.setPath("/app/common");
            }
        }
        return true;
    }

    @Override
    public void init(Context context) {

    }
}
