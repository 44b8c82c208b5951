/*
 * Keeps the check-text screen's views and its PageActionListener for a subclass. The views are
 * fixed at construction, but the listener can be replaced later through setPageListener, which
 * marks every binding dirty so the subclass can wire the buttons to it on the next rebind.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCheckTextFragment;

/** Base type of the check-text screen's binding (impl: FragmentCheckTextBinding). */
public abstract class CheckTextFragmentBinding extends ViewDataBinding {
    public final ImageView backBtn;
    public final TextView pageIndicator;
    /**
     * The pages live in the ViewPager, with pageIndicator, preBtn and nextBtn beside it; this
     * class stores them but does not link them to each other.
     */
    public final ViewPager viewPager;
    public final TextView preBtn;
    public final TextView tvCancel;
    public final TextView checkBtn;
    public final TextView nextBtn;
    /** the screen's page actions; the buttons call it */
    protected RCCheckTextFragment.PageActionListener mPageListener;

    public CheckTextFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView backBtn,
                                    TextView pageIndicator, ViewPager viewPager, TextView preBtn, TextView tvCancel,
                                    TextView checkBtn, TextView nextBtn) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.preBtn = preBtn;
        this.tvCancel = tvCancel;
        this.checkBtn = checkBtn;
        this.nextBtn = nextBtn;
    }

    public RCCheckTextFragment.PageActionListener getPageListener() {
        return mPageListener;
    }

    public void setPageListener(RCCheckTextFragment.PageActionListener pageListener) {
        // Assigning the field alone would leave the views unchanged; invalidateAll schedules a
        // rebind that reads the new listener.
        mPageListener = pageListener;
        invalidateAll();
    }
}
