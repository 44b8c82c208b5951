/*
 * Holds typed references to the views of an image conversion screen: back, title, format and
 * compress-mode radio groups, quality and resize seek bars, a list and text labels. It also holds
 * two variables, a click listener and a title. The constructor only stores the views it is given.
 * Setting a variable is left to the concrete subclass through the abstract setters, and this base
 * class only reads the title back.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of MainPageBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageConvertBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned exactly once in the constructor. The NonNull
     * annotation only states that callers pass real views; nothing here checks them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFormat;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llOutputFormat;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llQuality;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llResize;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbBmp;
    /**
     * rbCompressMode and rbOutputFormat are the two RadioGroup fields; the other radio fields are
     * single AppCompatRadioButton views.
     */
    @NonNull
    public final android.widget.RadioGroup rbCompressMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbCompressDefault;
    /**
     * view0472, view0477, view0478 and view047c are used by these names as they stand; by type
     * they are radio buttons like rbBmp and rbPng.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view0472;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbJpeg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbJpg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view0477;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view0478;
    @NonNull
    public final android.widget.RadioGroup rbOutputFormat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbPng;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton view047c;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbTif;
    /**
     * The one list view on the screen; this class sets no layout manager or adapter on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlFormat;
    @NonNull
    public final android.widget.RelativeLayout view04c3;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView view04e9;
    /**
     * sbResize uses the app's own TouchableSeekBar type, while sbQuality below is a plain
     * AppCompatSeekBar, so code written against one type does not apply to the other.
     */
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.TouchableSeekBar sbResize;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar sbQuality;
    @NonNull
    public final android.widget.TextView tvAddImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPercent;
    @NonNull
    public final android.widget.TextView tvCompressMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStart;
    @NonNull
    public final android.widget.TextView view063d;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView qualityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Protected and not read anywhere in this class; whatever a subclass does in setClick decides
     * whether it is filled.
     */
    protected android.view.View.OnClickListener mClick;
    /**
     * getTitle returns this field directly, so it yields null until something stores a title here.
     */
    protected String mTitle;

    /**
     * Takes the root, the observable field count and then the 30 views, in the same order as the
     * fields are declared. Adding or reordering a view means changing this parameter list and
     * every call that builds the binding.
     */
    public ImageConvertBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatTextView tvFormat, androidx.appcompat.widget.LinearLayoutCompat llOutputFormat, androidx.appcompat.widget.LinearLayoutCompat llQuality, androidx.appcompat.widget.LinearLayoutCompat llResize, androidx.appcompat.widget.AppCompatRadioButton rbBmp, android.widget.RadioGroup rbCompressMode, androidx.appcompat.widget.AppCompatRadioButton rbCompressDefault, androidx.appcompat.widget.AppCompatRadioButton view0472, androidx.appcompat.widget.AppCompatRadioButton rbJpeg, androidx.appcompat.widget.AppCompatRadioButton rbJpg, androidx.appcompat.widget.AppCompatRadioButton view0477, androidx.appcompat.widget.AppCompatRadioButton view0478, android.widget.RadioGroup rbOutputFormat, androidx.appcompat.widget.AppCompatRadioButton rbPng, androidx.appcompat.widget.AppCompatRadioButton view047c, androidx.appcompat.widget.AppCompatRadioButton rbTif, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlFormat, android.widget.RelativeLayout view04c3, io.github.florent37.shapeofview.shapes.RoundRectView view04e9, com.obrodex.tuzhuanzhuan.ui.view.TouchableSeekBar sbResize, androidx.appcompat.widget.AppCompatSeekBar sbQuality, android.widget.TextView tvAddImage, androidx.appcompat.widget.AppCompatTextView tvPercent, android.widget.TextView tvCompressMode, androidx.appcompat.widget.AppCompatTextView tvStart, android.widget.TextView view063d, androidx.appcompat.widget.AppCompatTextView qualityText, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        // ViewDataBinding receives the local field count and uses it to track that many observable
        // fields for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvFormat = tvFormat;
        this.llOutputFormat = llOutputFormat;
        this.llQuality = llQuality;
        this.llResize = llResize;
        this.rbBmp = rbBmp;
        this.rbCompressMode = rbCompressMode;
        this.rbCompressDefault = rbCompressDefault;
        this.view0472 = view0472;
        this.rbJpeg = rbJpeg;
        this.rbJpg = rbJpg;
        this.view0477 = view0477;
        this.view0478 = view0478;
        this.rbOutputFormat = rbOutputFormat;
        this.rbPng = rbPng;
        this.view047c = view047c;
        this.rbTif = rbTif;
        this.recyclerView = recyclerView;
        this.rlFormat = rlFormat;
        this.view04c3 = view04c3;
        this.view04e9 = view04e9;
        this.sbResize = sbResize;
        this.sbQuality = sbQuality;
        this.tvAddImage = tvAddImage;
        this.tvPercent = tvPercent;
        this.tvCompressMode = tvCompressMode;
        this.tvStart = tvStart;
        this.view063d = view063d;
        this.qualityText = qualityText;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so the concrete binding decides how the listener reaches the views and when it
     * rebinds.
     */
    public abstract void setClick(android.view.View.OnClickListener value);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Only the setter is abstract; the getter stays concrete here and reads mTitle.
     */
    public abstract void setTitle(String value);
}
