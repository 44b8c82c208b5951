/*
 * Abstract base for the comparison preview layout. The generated subclass passes in the title
 * text, the comparison image view and the included title bar's own binding, and it implements the
 * setters for the subtitle and click listener. The subtitle and clickListener fields hold those
 * values, but this class has no getters for them.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

/** Abstract binding base of ComparisonLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ResultPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ComparisonImageView imgview;
    /**
     * This is a nested binding object for the included title layout, not a view; its views are
     * reached through it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    protected String subtitle;
    protected View.OnClickListener clickListener;

    public ResultPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, ComparisonImageView imgview, LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imgview = imgview;
        this.layoutTitle = layoutTitle;
    }

    public abstract void setSubtitle(String value);

    public abstract void setClickListener(View.OnClickListener value);
}
