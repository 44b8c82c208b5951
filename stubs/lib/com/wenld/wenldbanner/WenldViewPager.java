// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** The banner's pager: tells its outer listeners of page changes; swiping can be switched off (the loop flag is kept: pages are not repeated). */
public class WenldViewPager extends ViewPager {
    private final List<OnPageChangeListener> outerPageChangeListeners = new ArrayList<>();
    private boolean canLoop;
    private boolean canScroll = true;
    OnPageClickListener onItemClickListener;

    public WenldViewPager(Context context) {
        this(context, null);
    }

    public WenldViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : new ArrayList<>(outerPageChangeListeners)) l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(outerPageChangeListeners)) l.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(outerPageChangeListeners)) l.onPageScrollStateChanged(state);
            }
        });
    }

    public List<OnPageChangeListener> getmOuterPageChangeListeners() {
        return outerPageChangeListeners;
    }

    @Override
    @SuppressWarnings("rawtypes")
    @androidx.annotation.NonNull
    public BannerPagerAdapter getAdapter() {
        return (BannerPagerAdapter) super.getAdapter();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    void performItemClick(int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
