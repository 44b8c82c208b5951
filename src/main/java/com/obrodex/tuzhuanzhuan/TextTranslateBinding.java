/*
 * Keeps the views of the text translation page: the source and target language labels, the input
 * field, its clear button, the translate button and the result area. It also keeps the
 * ViewCallback the page reports to. The constructor is protected, so only a subclass creates the
 * binding, and it stores each view once. The subclass supplies setFragment, while getFragment
 * returns whatever mFragment holds, which is null until it is set.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Abstract binding of layout/fragment_text_translate.xml (FragmentTextTranslateBinding): the views the text translation page reads and its click handler. */
public abstract class TextTranslateBinding extends ViewDataBinding {
    public final TextView tvFrom;
    public final TextView tvTo;
    public final EditText etOrigin;
    public final ImageView ivClear;
    public final TextView btnTranslate;
    public final RelativeLayout rrResult;
    public final TextView tvResult;
    protected ViewCallback mFragment;

    protected TextTranslateBinding(Object bindingComponent, View root, int localFieldCount, TextView tvFrom, TextView tvTo,
                                   EditText etOrigin, ImageView ivClear, TextView btnTranslate, RelativeLayout rrResult, TextView tvResult) {
        super(bindingComponent, root, localFieldCount);
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.etOrigin = etOrigin;
        this.ivClear = ivClear;
        this.btnTranslate = btnTranslate;
        this.rrResult = rrResult;
        this.tvResult = tvResult;
    }

    public ViewCallback getFragment() {
        return mFragment;
    }

    public abstract void setFragment(ViewCallback fragment);
}
