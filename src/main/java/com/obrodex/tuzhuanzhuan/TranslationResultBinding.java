/*
 * Holds the translation result page's views as final public fields and a protected click listener
 * for the subclass. The constructor copies each kept view from its argument into the field of the
 * same name. setClickListener has no body here and is left to the subclass to implement. No method
 * in this class reads the views or the listener after construction.
 */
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

/**
 * Abstract binding base of ContentBinding3 (fragment_translation_result), with the views the translation result
 * page reads; the layout's frames that nothing reads are taken by the constructor and not kept.
 */
public abstract class TranslationResultBinding extends ViewDataBinding {
    @NonNull
    public final CustomAudioPlayer audioPlayer;
    @NonNull
    public final LinearLayout btnShareOriginFile;
    @NonNull
    public final LinearLayout btnSaveImage;
    @NonNull
    public final ConstraintLayout rrContent;
    @NonNull
    public final NullMenuEditText etOriginal;
    /**
     * Declared as TextView although the constructor receives an AppCompatEditText, so callers
     * reach only the TextView API through this field.
     */
    @NonNull
    public final TextView tvTranslation;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final AppCompatImageView imgEdit;
    @NonNull
    public final AppCompatImageView ivHome;
    @NonNull
    public final LinearLayout llOrigin;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToggleButton toggleButton;
    @NonNull
    public final AppCompatTextView btnCopyTranslation;
    @NonNull
    public final AppCompatTextView tvOriginalLang;
    @NonNull
    public final AppCompatTextView btnShareTranslation;
    @NonNull
    public final AppCompatTextView btnCopyOriginal;
    @NonNull
    public final AppCompatTextView btnShareOriginalText;
    @NonNull
    public final AppCompatTextView tvTargetLang;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CustomVideoPlayer videoPlayer;
    /**
     * Left for the subclass to fill; nothing in this class reads or sets it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Each kept argument is assigned with no check, so a null view stays null in a field marked
     * NonNull.
     */
    public TranslationResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer audioPlayer, LinearLayout btnShareOriginFile, LinearLayout btnSaveImage, ConstraintLayout rrContent, NullMenuEditText etOriginal, AppCompatEditText tvTranslation, FrameLayout secondLabel, AppCompatImageView btnBack, AppCompatImageView imgEdit, AppCompatImageView ivHome, LinearLayout thirdLabel, LinearLayout llOrigin, RecyclerView recyclerView, RelativeLayout view04b6, RelativeLayout view04be, RoundRectView view04d3, CustomToggleButton toggleButton, AppCompatTextView btnCopyTranslation, AppCompatTextView tvOriginalLang, AppCompatTextView btnShareTranslation, AppCompatTextView btnCopyOriginal, AppCompatTextView btnShareOriginalText, AppCompatTextView tvTargetLang, TextView tvTitle, CustomVideoPlayer videoPlayer) {
        // The local field count goes straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.btnShareOriginFile = btnShareOriginFile;
        this.btnSaveImage = btnSaveImage;
        this.rrContent = rrContent;
        this.etOriginal = etOriginal;
        // AppCompatEditText is a TextView, so this widening assignment needs no cast. Any
        // edit-text method needs a cast back at the call site.
        this.tvTranslation = tvTranslation;
        this.btnBack = btnBack;
        this.imgEdit = imgEdit;
        this.ivHome = ivHome;
        this.llOrigin = llOrigin;
        this.recyclerView = recyclerView;
        this.toggleButton = toggleButton;
        this.btnCopyTranslation = btnCopyTranslation;
        this.tvOriginalLang = tvOriginalLang;
        this.btnShareTranslation = btnShareTranslation;
        this.btnCopyOriginal = btnCopyOriginal;
        this.btnShareOriginalText = btnShareOriginalText;
        this.tvTargetLang = tvTargetLang;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }

    /**
     * No body here: the subclass implements it, and this class neither stores the value nor
     * attaches it to a view.
     */
    public abstract void setClickListener(View.OnClickListener value);
}
