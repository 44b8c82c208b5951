package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.view.ChildViewPager;
import com.obrodex.tuzhuanzhuan.ui.view.CustomAudioPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;
import com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.SuperFileView2;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Abstract binding base of MultiViewLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class TbsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomAudioPlayer audioPlayer;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout constraintLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final AppCompatEditText topLayout;
    @NonNull
    public final FrameLayout view01de;
    @NonNull
    public final FrameLayout view01e0;
    @NonNull
    public final AppCompatImageView slot1;
    @NonNull
    public final AppCompatImageView slot2;
    @NonNull
    public final AppCompatImageView view0311;
    @NonNull
    public final RoundRectView view042a;
    @NonNull
    public final RoundRectView view0433;
    @NonNull
    public final RoundRectView view04d6;
    @NonNull
    public final SuperFileView2 view057d;
    @NonNull
    public final CustomToggleButton view05b2;
    @NonNull
    public final AppCompatTextView view062d;
    @NonNull
    public final AppCompatTextView slot3;
    @NonNull
    public final TextView view063e;
    @NonNull
    public final AppCompatTextView view066f;
    @NonNull
    public final TextView view06aa;
    @NonNull
    public final CustomVideoPlayer view06cd;
    @NonNull
    public final LinearLayout view06e8;
    @NonNull
    public final ChildViewPager view06ff;
    protected android.view.View.OnClickListener clickListener;

    public TbsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer audioPlayer, LinearLayout bottomLayout, LinearLayout constraintLayout, LinearLayout footerLayout, LinearLayout middleLayout, ConstraintLayout sideLayout, AppCompatEditText topLayout, FrameLayout view01de, FrameLayout view01e0, AppCompatImageView slot1, AppCompatImageView slot2, AppCompatImageView view0311, RoundRectView view042a, RoundRectView view0433, RoundRectView view04d6, SuperFileView2 view057d, CustomToggleButton view05b2, AppCompatTextView view062d, AppCompatTextView slot3, TextView view063e, AppCompatTextView view066f, TextView view06aa, CustomVideoPlayer view06cd, LinearLayout view06e8, ChildViewPager view06ff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.bottomLayout = bottomLayout;
        this.constraintLayout = constraintLayout;
        this.footerLayout = footerLayout;
        this.middleLayout = middleLayout;
        this.sideLayout = sideLayout;
        this.topLayout = topLayout;
        this.view01de = view01de;
        this.view01e0 = view01e0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.view0311 = view0311;
        this.view042a = view042a;
        this.view0433 = view0433;
        this.view04d6 = view04d6;
        this.view057d = view057d;
        this.view05b2 = view05b2;
        this.view062d = view062d;
        this.slot3 = slot3;
        this.view063e = view063e;
        this.view066f = view066f;
        this.view06aa = view06aa;
        this.view06cd = view06cd;
        this.view06e8 = view06e8;
        this.view06ff = view06ff;
    }

    public abstract void setClickListener(android.view.View.OnClickListener value);
}
