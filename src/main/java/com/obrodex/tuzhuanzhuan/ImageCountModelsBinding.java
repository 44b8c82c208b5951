/*
 * Holds the views of a tabbed pager screen, which are a TabLayout, a nested title binding and a
 * ViewPager, plus a title and a click listener variable. The constructor stores the three
 * references, and the concrete subclass implements both setters.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Abstract binding base of TabPagerBinding: the views its constructor takes and the variables its setters keep. */
public abstract class ImageCountModelsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is a nested binding object, not a view, so its own views are reached through it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The title and click listener are protected and have no getters here, so only subclasses can
     * read them.
     */
    protected String title;
    protected View.OnClickListener clickListener;

    public ImageCountModelsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, LayoutTitleBinding layoutTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.layoutTitle = layoutTitle;
        this.viewPager = viewPager;
    }

    public abstract void setTitle(String value);

    public abstract void setClickListener(View.OnClickListener value);
}
