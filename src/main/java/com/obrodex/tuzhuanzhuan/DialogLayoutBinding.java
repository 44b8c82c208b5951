/*
 * Abstract binding for a dialog-style layout. It keeps final references to title, subtitle,
 * confirm and cancel text views, an edit field, an icon, a button row and a content layout, plus
 * an included ContainerLayout and five more text views. Three variables are exposed through
 * abstract setters: a click listener, a title string and a ResultActionListener. Each has a
 * matching public field, but only the view model also has a getter here.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class DialogLayoutBinding extends ViewDataBinding {
    public String mTitle;
    /**
     * Holds whatever the constructor received as unlockLayout.
     */
    public final ContainerLayout includedBinding;
    
    public View.OnClickListener mClickListener;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText inputEdit;
    public final LinearLayout buttonLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView confirmView;
    public final AppCompatTextView cancelView;
    public final AppCompatTextView tvPage;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvSaveToAlbum;
    public final AppCompatTextView tvShareNow;
    public final AppCompatTextView tvShare;
    /** the result page's actions (its viewModel variable) */
    public ResultActionListener mViewModel;
    
    /**
     * These setters are abstract, so each concrete subclass decides how an assignment reaches the
     * views.
     */
    public abstract void setClickListener(View.OnClickListener listener);
    
    public abstract void setTitle(String title);

    public abstract void setViewModel(ResultActionListener viewModel);

    /**
     * Returns the current field value, which is null until it is assigned.
     */
    public ResultActionListener getViewModel() {
        return mViewModel;
    }
    
    /**
     * Subclasses must pass views in exactly this positional order. Many of them share the
     * AppCompatTextView type, so swapping two of them compiles but binds the wrong view.
     */
    public DialogLayoutBinding(Object _bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView confirmView, AppCompatTextView cancelView, ConstraintLayout contentLayout, AppCompatEditText inputEdit, AppCompatImageView iconView, LinearLayout buttonLayout, ContainerLayout unlockLayout, RoundRectView inputLayout, AppCompatTextView tvPage, AppCompatTextView tvDesc, AppCompatTextView tvSaveToAlbum, AppCompatTextView tvShareNow, AppCompatTextView tvShare) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.buttonLayout = buttonLayout;
        this.includedBinding = unlockLayout;
        this.tvPage = tvPage;
        this.tvDesc = tvDesc;
        this.tvSaveToAlbum = tvSaveToAlbum;
        this.tvShareNow = tvShareNow;
        this.tvShare = tvShare;
    }
}
