/*
 * Holds the views of a page that presents a file in several ways: an audio player, a video player,
 * a file viewer and a picture pager, together with copy, edit and translate buttons, a file name,
 * a page index and an open-by-other view. The generated subclass passes every view to the
 * constructor, which stores each one once in a final field. The only layout variable is a click
 * listener, which the subclass sets through setClickListener.
 */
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
    public final LinearLayout btnCopy;
    @NonNull
    public final LinearLayout btnEdit;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout btnTranslate;
    @NonNull
    public final ConstraintLayout sideLayout;
    /**
     * An editable text field, not a layout group, even though it is typed by field name alongside
     * the layout views.
     */
    @NonNull
    public final AppCompatEditText topLayout;
    @NonNull
    public final FrameLayout flLeft;
    @NonNull
    public final FrameLayout flRight;
    @NonNull
    public final AppCompatImageView slot1;
    @NonNull
    public final AppCompatImageView slot2;
    @NonNull
    public final AppCompatImageView fileIcon;
    /**
     * These three are rounded-corner shape containers from the shapeofview library; tvPageIndex
     * below is a separate text view.
     */
    @NonNull
    public final RoundRectView originImage;
    @NonNull
    public final RoundRectView pageIndex;
    @NonNull
    public final RoundRectView rrEdit;
    @NonNull
    public final SuperFileView2 tbsView;
    @NonNull
    public final CustomToggleButton toggleButton;
    @NonNull
    public final AppCompatTextView fileName;
    @NonNull
    public final AppCompatTextView recordName;
    @NonNull
    public final TextView text;
    @NonNull
    public final AppCompatTextView tvPageIndex;
    @NonNull
    public final TextView view06aa;
    @NonNull
    public final CustomVideoPlayer videoPlayer;
    @NonNull
    public final LinearLayout viewOpenByOther;
    @NonNull
    public final ChildViewPager vpPictures;
    /**
     * Protected and not final, and null until it is assigned.
     */
    protected android.view.View.OnClickListener clickListener;

    /**
     * Each view argument goes into the field of the same name. The first three arguments go to
     * ViewDataBinding unchanged.
     */
    public TbsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer audioPlayer, LinearLayout btnCopy, LinearLayout btnEdit, LinearLayout footerLayout, LinearLayout btnTranslate, ConstraintLayout sideLayout, AppCompatEditText topLayout, FrameLayout flLeft, FrameLayout flRight, AppCompatImageView slot1, AppCompatImageView slot2, AppCompatImageView fileIcon, RoundRectView originImage, RoundRectView pageIndex, RoundRectView rrEdit, SuperFileView2 tbsView, CustomToggleButton toggleButton, AppCompatTextView fileName, AppCompatTextView recordName, TextView text, AppCompatTextView tvPageIndex, TextView view06aa, CustomVideoPlayer videoPlayer, LinearLayout viewOpenByOther, ChildViewPager vpPictures) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.btnCopy = btnCopy;
        this.btnEdit = btnEdit;
        this.footerLayout = footerLayout;
        this.btnTranslate = btnTranslate;
        this.sideLayout = sideLayout;
        this.topLayout = topLayout;
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.fileIcon = fileIcon;
        this.originImage = originImage;
        this.pageIndex = pageIndex;
        this.rrEdit = rrEdit;
        this.tbsView = tbsView;
        this.toggleButton = toggleButton;
        this.fileName = fileName;
        this.recordName = recordName;
        this.text = text;
        this.tvPageIndex = tvPageIndex;
        this.view06aa = view06aa;
        this.videoPlayer = videoPlayer;
        this.viewOpenByOther = viewOpenByOther;
        this.vpPictures = vpPictures;
    }

    /**
     * Left to the subclass, which keeps the value in clickListener.
     */
    public abstract void setClickListener(android.view.View.OnClickListener value);
}
