/*
 * Abstract data binding for a home banner layout. It exposes the banner, six rounded cards, five
 * text labels and a ContainerLayout host as final fields. It also declares a click handler
 * variable and a text variable, whose setters are left abstract.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.wenld.wenldbanner.WenldBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class HomeBannerBinding extends ViewDataBinding {
    public final WenldBanner banner;
    public final RoundRectView cardFive;
    public final RoundRectView cardFour;
    public final RoundRectView cardOne;
    public final RoundRectView cardSix;
    public final RoundRectView cardThree;
    public final RoundRectView cardTwo;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final ContainerLayout recyclerHost;
    /**
     * These fields hold the current values of the two layout variables; the abstract setters below
     * are their only declared way in.
     */
    public View.OnClickListener mClickHandler;
    public String mText;

    /**
     * Arguments are positional and do not follow the field order: labelFive comes before
     * recyclerHost, and an extra text view sits between recyclerHost and labelFour. Callers must
     * pass the views in exactly this order.
     */
    public HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, WenldBanner banner, RoundRectView cardFive, RoundRectView cardFour, RoundRectView cardOne, RoundRectView cardSix, RoundRectView cardThree, RoundRectView cardTwo, AppCompatTextView labelFive, ContainerLayout recyclerHost, AppCompatTextView appCompatTextView2, AppCompatTextView labelFour, AppCompatTextView labelOne, AppCompatTextView labelThree, AppCompatTextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.cardFive = cardFive;
        this.cardFour = cardFour;
        this.cardOne = cardOne;
        this.cardSix = cardSix;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.labelFive = labelFive;
        this.recyclerHost = recyclerHost;
        // appCompatTextView2 is not kept in a field
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    public abstract void setClickHandler(View.OnClickListener onClickListener);

    public abstract void setText(String str);
}
