package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ContentLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageCountPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout galleryButton;
    @NonNull
    public final android.widget.LinearLayout imageSizeUpBtn;
    @NonNull
    public final android.widget.LinearLayout informationCancel;
    @NonNull
    public final android.widget.LinearLayout originalMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolsBox;
    @NonNull
    public final android.widget.FrameLayout snapRoot;
    @NonNull
    public final android.widget.FrameLayout photographAlbumRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView paintingButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flash;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView textEditingButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView screenRotationBtn;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView acceptTop;
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton sugBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView camera;
    @NonNull
    public final android.widget.TextView startLayingText;
    protected android.view.View.OnClickListener mClickListener;

    public ImageCountPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout galleryButton, android.widget.LinearLayout imageSizeUpBtn, android.widget.LinearLayout informationCancel, android.widget.LinearLayout originalMap, androidx.constraintlayout.widget.ConstraintLayout toolsBox, android.widget.FrameLayout snapRoot, android.widget.FrameLayout photographAlbumRoot, androidx.appcompat.widget.AppCompatImageView paintingButton, androidx.appcompat.widget.AppCompatImageView flash, androidx.appcompat.widget.AppCompatImageView textEditingButton, androidx.appcompat.widget.AppCompatImageView screenRotationBtn, io.github.florent37.shapeofview.shapes.RoundRectView acceptTop, com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton sugBtn, androidx.appcompat.widget.AppCompatTextView camera, android.widget.TextView startLayingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryButton = galleryButton;
        this.imageSizeUpBtn = imageSizeUpBtn;
        this.informationCancel = informationCancel;
        this.originalMap = originalMap;
        this.toolsBox = toolsBox;
        this.snapRoot = snapRoot;
        this.photographAlbumRoot = photographAlbumRoot;
        this.paintingButton = paintingButton;
        this.flash = flash;
        this.textEditingButton = textEditingButton;
        this.screenRotationBtn = screenRotationBtn;
        this.acceptTop = acceptTop;
        this.sugBtn = sugBtn;
        this.camera = camera;
        this.startLayingText = startLayingText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener value);
}
