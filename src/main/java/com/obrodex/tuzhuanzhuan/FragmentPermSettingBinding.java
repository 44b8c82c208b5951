/*
 * Holds the nine views of the permission-settings screen for a concrete subclass to fill: four
 * text views, four settings buttons and a back button. The constructor reads them from fixed slots
 * 1 to 9 of the array the subclass maps, so slot 0 is left to the subclass.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of FragmentPermSettingBinding2: a state text and a settings button per permission, and back. */
public abstract class FragmentPermSettingBinding extends ViewDataBinding {
    @NonNull public final TextView tvCamera;
    @NonNull public final TextView tvStrorae;
    @NonNull public final TextView tvManage;
    @NonNull public final TextView tvMic;
    @NonNull public final View btnToSetting1;
    @NonNull public final View btnToSetting2;
    @NonNull public final View btnToSetting3;
    @NonNull public final View btnToSetting4;
    @NonNull public final View btnBack;

    /**
     * views must hold at least ten entries, or reading slot 9 throws; each slot is cast to its
     * field's type, so a view of another type throws ClassCastException.
     */
    public FragmentPermSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCamera = (TextView) views[1];
        this.tvStrorae = (TextView) views[2];
        this.tvManage = (TextView) views[3];
        this.tvMic = (TextView) views[4];
        this.btnToSetting1 = (View) views[5];
        this.btnToSetting2 = (View) views[6];
        this.btnToSetting3 = (View) views[7];
        this.btnToSetting4 = (View) views[8];
        this.btnBack = (View) views[9];
    }
}
