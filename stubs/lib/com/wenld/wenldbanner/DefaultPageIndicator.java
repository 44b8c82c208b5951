// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A row of dots, one per banner page; the current page's dot shows the selected drawable. */
public class DefaultPageIndicator<T> extends LinearLayout implements ViewPager.OnPageChangeListener {
    /** the dot drawables: [0] other pages, [1] the current page */
    public int[] pageIndicatorIds = new int[0];
    private List<T> mDatas = new ArrayList<>();
    private int current;

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @SuppressWarnings("unchecked")
    public void setmDatas(List<?> datas) {
        mDatas = datas == null ? new ArrayList<>() : (List<T>) datas;
        notifyDataChanged();
    }

    /** rebuilds the dots from the data and the drawables */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            addView(dot);
        }
        onPageSelected(current);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        if (pageIndicatorIds.length < 2) return;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(pageIndicatorIds[i == position ? 1 : 0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
