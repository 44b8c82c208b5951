package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of MainPageBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageConvertBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fifthRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstRadio;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerAction;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat fourthRadio;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat headerAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton headerIcon;
    @NonNull
    public final android.widget.RadioGroup headerTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton thirdRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton slot6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton slot5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view0477;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view0478;
    @NonNull
    public final android.widget.RadioGroup view0479;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton slot4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view047c;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton slot8;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView view0488;
    @NonNull
    public final android.widget.RelativeLayout view04b2;
    @NonNull
    public final android.widget.RelativeLayout view04c3;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView view04e9;
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.TouchableSeekBar view04ee;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar view04ef;
    @NonNull
    public final android.widget.TextView view05db;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view05ea;
    @NonNull
    public final android.widget.TextView view05ec;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView slot3;
    @NonNull
    public final android.widget.TextView view063d;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view064c;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView slot2;
    protected android.view.View.OnClickListener mClick;
    protected String mText;

    public ImageConvertBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView fifthRadio, androidx.appcompat.widget.AppCompatTextView firstRadio, androidx.appcompat.widget.LinearLayoutCompat footerAction, androidx.appcompat.widget.LinearLayoutCompat fourthRadio, androidx.appcompat.widget.LinearLayoutCompat headerAction, androidx.appcompat.widget.AppCompatRadioButton headerIcon, android.widget.RadioGroup headerTitle, androidx.appcompat.widget.AppCompatRadioButton secondRadio, androidx.appcompat.widget.AppCompatRadioButton thirdRadio, androidx.appcompat.widget.AppCompatRadioButton slot6, androidx.appcompat.widget.AppCompatRadioButton slot5, androidx.appcompat.widget.AppCompatRadioButton view0477, androidx.appcompat.widget.AppCompatRadioButton view0478, android.widget.RadioGroup view0479, androidx.appcompat.widget.AppCompatRadioButton slot4, androidx.appcompat.widget.AppCompatRadioButton view047c, androidx.appcompat.widget.AppCompatRadioButton slot8, androidx.recyclerview.widget.RecyclerView view0488, android.widget.RelativeLayout view04b2, android.widget.RelativeLayout view04c3, io.github.florent37.shapeofview.shapes.RoundRectView view04e9, com.obrodex.tuzhuanzhuan.ui.view.TouchableSeekBar view04ee, androidx.appcompat.widget.AppCompatSeekBar view04ef, android.widget.TextView view05db, androidx.appcompat.widget.AppCompatTextView view05ea, android.widget.TextView view05ec, androidx.appcompat.widget.AppCompatTextView slot3, android.widget.TextView view063d, androidx.appcompat.widget.AppCompatTextView view064c, androidx.appcompat.widget.AppCompatTextView slot2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthRadio = fifthRadio;
        this.firstRadio = firstRadio;
        this.footerAction = footerAction;
        this.fourthRadio = fourthRadio;
        this.headerAction = headerAction;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.slot6 = slot6;
        this.slot5 = slot5;
        this.view0477 = view0477;
        this.view0478 = view0478;
        this.view0479 = view0479;
        this.slot4 = slot4;
        this.view047c = view047c;
        this.slot8 = slot8;
        this.view0488 = view0488;
        this.view04b2 = view04b2;
        this.view04c3 = view04c3;
        this.view04e9 = view04e9;
        this.view04ee = view04ee;
        this.view04ef = view04ef;
        this.view05db = view05db;
        this.view05ea = view05ea;
        this.view05ec = view05ec;
        this.slot3 = slot3;
        this.view063d = view063d;
        this.view064c = view064c;
        this.slot2 = slot2;
    }

    public abstract void setClick(android.view.View.OnClickListener value);

    public abstract void setText(String value);
}
