package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.wenld.wenldbanner.WenldBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Abstract binding for the home banner layout. The two setters are left to a subclass.
 */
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
    public View.OnClickListener mClickHandler;
    public String mText;

    /**
     * Views arrive in a fixed positional order, not in field order. For example, the first
     * RoundRectView becomes cardFive and the first text view becomes labelFive.
     */
    public HomeBannerBinding(Object obj, View view, int i2, WenldBanner wenldBanner, RoundRectView roundRectView, RoundRectView roundRectView2, RoundRectView roundRectView3, RoundRectView roundRectView4, RoundRectView roundRectView5, RoundRectView roundRectView6, AppCompatTextView appCompatTextView, ContainerLayout containerLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        super(obj, view, i2);
        this.banner = wenldBanner;
        this.cardFive = roundRectView;
        this.cardFour = roundRectView2;
        this.cardOne = roundRectView3;
        this.cardSix = roundRectView4;
        this.cardThree = roundRectView5;
        this.cardTwo = roundRectView6;
        this.labelFive = appCompatTextView;
        // In the argument list, recyclerHost sits between labelFive and the remaining labels.
        this.recyclerHost = containerLayout;
        // appCompatTextView2 is not kept in a field
        this.labelFour = appCompatTextView3;
        this.labelOne = appCompatTextView4;
        this.labelThree = appCompatTextView5;
        this.labelTwo = appCompatTextView6;
    }

    /**
     * Only these abstract setters are declared. The mClickHandler and mText fields are public and
     * can be read back directly.
     */
    public abstract void setClickHandler(View.OnClickListener onClickListener);

    public abstract void setText(String str);
}
