/*
 * Full-width popup that can dismiss on an outside touch, with a helper to change the hosting
 * activity window's alpha for a dimming effect.
 */
package com.obrodex.tuzhuanzhuan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DimPopupWindow extends PopupWindow {

    public Activity activity;
    public View contentView;

    @SuppressLint("WrongConstant")
    public DimPopupWindow(View contentView) {
        super();
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background is set so the popup has a drawable while showing no
        // backdrop of its own.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The content view's context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) contentView.getContext();
        // This field then holds the activity's root content view, not the view shown in the popup.
        this.contentView = activity.findViewById(android.R.id.content);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call sets the whole mode, so this adjust-resize value replaces the state-unchanged
        // one set just before.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new DimDismissListener(this));


    }


    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * setWindowAlpha：设置屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window, e.g. 0.5f dims it and 1f restores it.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }


    public void onDismissed() {}
}
