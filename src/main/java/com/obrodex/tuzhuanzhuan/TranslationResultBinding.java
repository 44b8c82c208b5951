package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obrodex.tuzhuanzhuan.ui.view.CustomAudioPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;
import com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.NullMenuEditText;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Abstract binding base of ContentBinding3: the views its constructor takes and the variables its setters keep. */
public abstract class TranslationResultBinding extends ViewDataBinding {
    @NonNull
    public final CustomAudioPlayer fifthLabel;
    @NonNull
    public final LinearLayout firstIcon;
    @NonNull
    public final LinearLayout firstLabel;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final NullMenuEditText fourthLabel;
    @NonNull
    public final AppCompatEditText secondIcon;
    @NonNull
    public final FrameLayout secondLabel;
    @NonNull
    public final AppCompatImageView secondLayout;
    @NonNull
    public final AppCompatImageView sixthLabel;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final LinearLayout thirdLabel;
    @NonNull
    public final LinearLayout view038e;
    @NonNull
    public final RecyclerView view0488;
    @NonNull
    public final RelativeLayout view04b6;
    @NonNull
    public final RelativeLayout view04be;
    @NonNull
    public final RoundRectView view04d3;
    @NonNull
    public final CustomToggleButton view05b2;
    @NonNull
    public final AppCompatTextView slot5;
    @NonNull
    public final AppCompatTextView slot8;
    @NonNull
    public final AppCompatTextView slot7;
    @NonNull
    public final AppCompatTextView slot4;
    @NonNull
    public final AppCompatTextView slot6;
    @NonNull
    public final AppCompatTextView slot9;
    @NonNull
    public final TextView view06a8;
    @NonNull
    public final CustomVideoPlayer view06cd;
    protected View.OnClickListener clickListener;

    public TranslationResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer fifthLabel, LinearLayout firstIcon, LinearLayout firstLabel, ConstraintLayout firstLayout, NullMenuEditText fourthLabel, AppCompatEditText secondIcon, FrameLayout secondLabel, AppCompatImageView secondLayout, AppCompatImageView sixthLabel, AppCompatImageView thirdIcon, LinearLayout thirdLabel, LinearLayout view038e, RecyclerView view0488, RelativeLayout view04b6, RelativeLayout view04be, RoundRectView view04d3, CustomToggleButton view05b2, AppCompatTextView slot5, AppCompatTextView slot8, AppCompatTextView slot7, AppCompatTextView slot4, AppCompatTextView slot6, AppCompatTextView slot9, TextView view06a8, CustomVideoPlayer view06cd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthLabel = fifthLabel;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.firstLayout = firstLayout;
        this.fourthLabel = fourthLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.secondLayout = secondLayout;
        this.sixthLabel = sixthLabel;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.view038e = view038e;
        this.view0488 = view0488;
        this.view04b6 = view04b6;
        this.view04be = view04be;
        this.view04d3 = view04d3;
        this.view05b2 = view05b2;
        this.slot5 = slot5;
        this.slot8 = slot8;
        this.slot7 = slot7;
        this.slot4 = slot4;
        this.slot6 = slot6;
        this.slot9 = slot9;
        this.view06a8 = view06a8;
        this.view06cd = view06cd;
    }

    public abstract void setClickListener(View.OnClickListener value);
}
