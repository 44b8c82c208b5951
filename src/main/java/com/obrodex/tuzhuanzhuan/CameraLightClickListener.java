/*
 * Shows the flash-mode popup when clicked and styles its four options, auto, open, close and
 * always, from the flash mode stored in AppPreferences. The listener first sets each option's
 * selected state on the held binding. It then reads those states back from the fragment's binding
 * to pick each option's icon and label color. Last, it reports the click to Sensors Data
 * auto-tracking.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.obrodex.album.camerax.CameraLightMode;
import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CameraLightClickListener implements View.OnClickListener {

    /**
     * Binding whose popup container is shown and whose four option images get their selected
     * state.
     */
    public final ActivityWatermarkBinding binding;
    /**
     * Fragment whose own binding supplies the selected states that are read back and the icons and
     * labels that are restyled.
     */
    public final MainFunctionFragment fragment;

    @Override
    public final void onClick(View view) {
        ActivityWatermarkBinding popupBinding = binding;
        BaseBindingFragment baseFragment = fragment;
        // Fails fast with a Kotlin null check if the fragment was not supplied.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        LinearLayout cameraLightPopChoose = popupBinding.cameraLightPopChoose;
        Intrinsics.checkNotNullExpressionValue(cameraLightPopChoose, "cameraLightPopChoose");
        VisibleOrGoneKt.setVisibleOrGone(cameraLightPopChoose, true);
        // Each option is selected only when the stored mode equals its constant, so at most one of
        // the four is selected for a given stored mode.
        popupBinding.imageView5.setSelected(AppPreferences.INSTANCE.getFlashLightMode() == CameraLightMode.AUTO);
        popupBinding.imageView7.setSelected(AppPreferences.INSTANCE.getFlashLightMode() == CameraLightMode.OPEN);
        popupBinding.imageView6.setSelected(AppPreferences.INSTANCE.getFlashLightMode() == CameraLightMode.CLOSE);
        popupBinding.imageView4.setSelected(AppPreferences.INSTANCE.getFlashLightMode() == CameraLightMode.ALWAYS);
        // A selected option gets the _s icon and opaque white text; the others get the _n icon and
        // #73FFFFFF, which is white at alpha 0x73 (115 of 255, about 45%). For example, with mode
        // OPEN, imageView7 is selected, so imageView11 shows flash_open_s and textView4 turns
        // white, while the other three rows are dimmed.
        if (((ActivityWatermarkBinding) baseFragment.binding).imageView5.isSelected()) {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView9.setImageResource(R.mipmap.flash_auto_s);
            ((ActivityWatermarkBinding) baseFragment.binding).textView2.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView9.setImageResource(R.mipmap.flash_auto_n);
            ((ActivityWatermarkBinding) baseFragment.binding).textView2.setTextColor(Color.parseColor("#73FFFFFF"));
        }

        if (((ActivityWatermarkBinding) baseFragment.binding).imageView7.isSelected()) {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView11.setImageResource(R.mipmap.flash_open_s);
            ((ActivityWatermarkBinding) baseFragment.binding).textView4.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView11.setImageResource(R.mipmap.flash_open_n);
            ((ActivityWatermarkBinding) baseFragment.binding).textView4.setTextColor(Color.parseColor("#73FFFFFF"));
        }

        if (((ActivityWatermarkBinding) baseFragment.binding).imageView6.isSelected()) {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView10.setImageResource(R.mipmap.flash_close_s);
            ((ActivityWatermarkBinding) baseFragment.binding).textView3.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView10.setImageResource(R.mipmap.flash_close_n);
            ((ActivityWatermarkBinding) baseFragment.binding).textView3.setTextColor(Color.parseColor("#73FFFFFF"));
        }

        if (((ActivityWatermarkBinding) baseFragment.binding).imageView4.isSelected()) {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView8.setImageResource(R.mipmap.flash_always_s);
            ((ActivityWatermarkBinding) baseFragment.binding).textView1.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ((ActivityWatermarkBinding) baseFragment.binding).imageView8.setImageResource(R.mipmap.flash_always_n);
            ((ActivityWatermarkBinding) baseFragment.binding).textView1.setTextColor(Color.parseColor("#73FFFFFF"));
        }

        // Reported last, after the popup and its styling are updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CameraLightClickListener(ActivityWatermarkBinding binding, MainFunctionFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }
}
