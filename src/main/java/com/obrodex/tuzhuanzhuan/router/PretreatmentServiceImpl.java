/*
 * Rewrites router navigation before it happens so that fragment destinations open inside a shared
 * container route. The original path is saved as a string extra, and the boolean "dialog" extra
 * chooses between the dialog container, which gets a bottom-in transition, and the plain
 * container. Routes that are not fragments pass through unchanged, and navigation always
 * continues.
 */
package com.obrodex.tuzhuanzhuan.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.obrodex.tuzhuanzhuan.R;

@Route(path = "/app/service")
public class PretreatmentServiceImpl implements PretreatmentService {
    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        if (isFragment(postcard)) {
            // A missing "dialog" extra reads as false, which selects the plain container.
            boolean dialog = postcard.getExtras().getBoolean("dialog");
            if (dialog) {
                // The original path is stored before setPath overwrites it, so the container can
                // find the fragment to show.
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
                postcard.withTransition(R.anim.bottom_in, 2130771981);
                postcard.setPath("/app/commonDialog");
            } else {
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
                postcard.setPath("/app/common");
            }
        }
        // Returning true lets navigation proceed with the possibly rewritten postcard.
        return true;
    }

    /** Postcard has no isFragment(), and its type is still unknown here (pretreatment runs before
     *  LogisticsCenter.completion), so the route is completed first. */
    static boolean isFragment(Postcard postcard) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            // An unknown path counts as not a fragment, so the postcard is left for the router's
            // own not-found handling.
            return false;
        }
        return postcard.getType() == RouteType.FRAGMENT;
    }

    @Override
    public void init(Context context) {

    }
}
