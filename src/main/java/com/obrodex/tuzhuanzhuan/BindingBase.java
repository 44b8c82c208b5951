/*
 * Serves three layouts: its 18 fields split into groups of nine, eight and one, and each
 * constructor fills just its own group and sets the rest to null. So which fields hold a view
 * depends only on the constructor a subclass called, and none of them carries @NonNull. The
 * declared types, not the names, say what each view is: imageView and cardView are TextViews,
 * backImage is a text view, and titleText is an image view.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ActivityImageBinding, TitledLayoutBinding, RelativeTextBinding: the views its constructor takes. */
public abstract class BindingBase extends ViewDataBinding {
    public final AppCompatImageView backLayout;
    public final LinearLayout cardContent;
    public final TextView originalLinkView;
    public final TextView descriptionOriginalTotal;
    public final TextView descriptionOriginalContent;
    public final TextView tvAnotherRemove;
    public final TextView tvTopbarTitle;
    public final TextView imageView;
    public final TextView cardView;
    public final AppCompatTextView backImage;
    public final AppCompatEditText introEdit;
    public final AppCompatImageView titleEdit;
    public final AppCompatImageView titleText;
    public final AppCompatImageView titleLayout;
    /**
     * Not a view but the binding of an included layout; the second constructor is the only one
     * that sets it.
     */
    public final LayoutTitleBinding layoutTitle;
    public final AppCompatTextView subTitleText;
    public final AppCompatTextView hintText;
    public final TextView text;

    /**
     * Sets the nine fields from backLayout to cardView; the other nine stay null.
     */
    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backLayout, LinearLayout cardContent, TextView originalLinkView, TextView descriptionOriginalTotal, TextView descriptionOriginalContent, TextView tvAnotherRemove, TextView tvTopbarTitle, TextView imageView, TextView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.cardContent = cardContent;
        this.originalLinkView = originalLinkView;
        this.descriptionOriginalTotal = descriptionOriginalTotal;
        this.descriptionOriginalContent = descriptionOriginalContent;
        this.tvAnotherRemove = tvAnotherRemove;
        this.tvTopbarTitle = tvTopbarTitle;
        this.imageView = imageView;
        this.cardView = cardView;
        this.backImage = null;
        this.introEdit = null;
        this.titleEdit = null;
        this.titleText = null;
        this.titleLayout = null;
        this.layoutTitle = null;
        this.subTitleText = null;
        this.hintText = null;
        this.text = null;
    }

    /**
     * Sets the eight fields from backImage to hintText; the other ten, text among them, stay null.
     */
    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView backImage, AppCompatEditText introEdit, AppCompatImageView titleEdit, AppCompatImageView titleText, AppCompatImageView titleLayout, LayoutTitleBinding layoutTitle, AppCompatTextView subTitleText, AppCompatTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = null;
        this.cardContent = null;
        this.originalLinkView = null;
        this.descriptionOriginalTotal = null;
        this.descriptionOriginalContent = null;
        this.tvAnotherRemove = null;
        this.tvTopbarTitle = null;
        this.imageView = null;
        this.cardView = null;
        this.backImage = backImage;
        this.introEdit = introEdit;
        this.titleEdit = titleEdit;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.layoutTitle = layoutTitle;
        this.subTitleText = subTitleText;
        this.hintText = hintText;
        this.text = null;
    }

    /**
     * Sets only text; all 17 other fields stay null, so a binding built here reads layoutTitle and
     * every other view as null.
     */
    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = null;
        this.cardContent = null;
        this.originalLinkView = null;
        this.descriptionOriginalTotal = null;
        this.descriptionOriginalContent = null;
        this.tvAnotherRemove = null;
        this.tvTopbarTitle = null;
        this.imageView = null;
        this.cardView = null;
        this.backImage = null;
        this.introEdit = null;
        this.titleEdit = null;
        this.titleText = null;
        this.titleLayout = null;
        this.layoutTitle = null;
        this.subTitleText = null;
        this.hintText = null;
        this.text = text;
    }

    public void setClickListener(View.OnClickListener value) {
    }
}
