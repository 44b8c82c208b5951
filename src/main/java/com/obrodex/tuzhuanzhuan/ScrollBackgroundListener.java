/*
 * Scroll listener that swaps the settings page header background between a plain colour at the top
 * and an image once scrolled down.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;


public final class ScrollBackgroundListener implements View.OnScrollChangeListener {
    public final PageSettingBinding dataBinding;

    public ScrollBackgroundListener(PageSettingBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PageSettingBinding cashierBinding = this.dataBinding;
        // The header background switches once the content is scrolled away from the top.
        if (scrollY <= 0) {
            // A scrollY of zero or below gives the colour, and 1 or more gives the image; the
            // background is set again on every scroll event, even without a change.
            cashierBinding.headerView.setBackgroundResource(R.color.cashier_header_top);
        } else {
            cashierBinding.headerView.setBackgroundResource(R.mipmap.pic_cashier_blue2);
        }
    }
}
