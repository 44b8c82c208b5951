/*
 * Keeps the views of a section made of a title row, action and more buttons, a product list and
 * further labels, plus two layout variables, title and clickListener. titleText is a nested
 * LayoutTitleBinding rather than a view, so the included title layout is reached through its own
 * binding. The generated subclass passes every view to the constructor and implements both
 * setters.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of TitleListBindingImpl: the views its constructor takes and the variables its setters keep. */
public abstract class TitleListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView more;
    @NonNull
    public final LayoutTitleBinding titleText;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView seeMoreProduct;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView product;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView speaker;
    /**
     * Both protected fields start null and are never read in this class.
     */
    protected String title;
    protected View.OnClickListener clickListener;

    public TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView actionText, androidx.appcompat.widget.AppCompatImageView more, LayoutTitleBinding titleText, io.github.florent37.shapeofview.shapes.RoundRectView seeMoreProduct, io.github.florent37.shapeofview.shapes.RoundRectView product, androidx.recyclerview.widget.RecyclerView productList, androidx.appcompat.widget.AppCompatTextView menuMore, androidx.appcompat.widget.AppCompatTextView speaker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.more = more;
        this.titleText = titleText;
        this.seeMoreProduct = seeMoreProduct;
        this.product = product;
        this.productList = productList;
        this.menuMore = menuMore;
        this.speaker = speaker;
    }

    public abstract void setTitle(String value);

    public abstract void setClickListener(View.OnClickListener value);
}
