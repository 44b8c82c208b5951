/*
 * Declares the views and the click-listener variable of a watermark screen's binding. A concrete
 * subclass passes in the views it finds and implements setClickListener. Each view field is final
 * and set once in the constructor. Callers reach the views directly through these public fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of ButtonGridBinding (fragment_add_watermark_image_preview): the views its constructor takes and the variables its setters keep. */
public abstract class WatermarkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout editWatermarkButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView imageWatermarkButton;
    @NonNull
    public final ImageView watermarkIcon;
    @NonNull
    public final LinearLayout slot5;
    @NonNull
    public final LinearLayout slot4;
    @NonNull
    public final LinearLayout view0375;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView view0614;
    @NonNull
    public final TextView watermarkText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so the subclass's binding code can read it when attaching clicks. It is null until
     * a subclass assigns it.
     */
    protected View.OnClickListener clickListener;

    public WatermarkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ConstraintLayout editWatermarkButton, AppCompatImageView backButton, AppCompatImageView imageWatermarkButton, ImageView watermarkIcon, LinearLayout slot5, LinearLayout slot4, LinearLayout view0375, RecyclerView recyclerView, TextView view0614, TextView watermarkText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.editWatermarkButton = editWatermarkButton;
        this.backButton = backButton;
        this.imageWatermarkButton = imageWatermarkButton;
        this.watermarkIcon = watermarkIcon;
        this.slot5 = slot5;
        this.slot4 = slot4;
        this.view0375 = view0375;
        this.recyclerView = recyclerView;
        this.view0614 = view0614;
        this.watermarkText = watermarkText;
        this.titleText = titleText;
    }

    /**
     * Abstract, so how the listener reaches clickListener and the views is left to each subclass.
     */
    public abstract void setClickListener(View.OnClickListener value);
}
