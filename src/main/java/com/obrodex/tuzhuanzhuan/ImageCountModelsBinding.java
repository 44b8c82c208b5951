package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Abstract binding base of TabPagerBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageCountModelsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout view0569;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final ViewPager view06d4;
    protected String title;
    protected View.OnClickListener clickListener;

    public ImageCountModelsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout view0569, LayoutTitleBinding layoutTitle, ViewPager view06d4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0569 = view0569;
        this.layoutTitle = layoutTitle;
        this.view06d4 = view06d4;
    }

    public abstract void setTitle(String value);

    public abstract void setClickListener(View.OnClickListener value);
}
