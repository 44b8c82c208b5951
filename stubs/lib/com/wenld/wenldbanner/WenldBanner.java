// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/** A banner: a pager of pages from its data, with an indicator view at the bottom. */
public class WenldBanner<T> extends RelativeLayout {
    public final WenldViewPager viewPager;
    /** the indicator view shown over the pager */
    public View indicatorView;
    /** the indicator told of the data */
    public DefaultPageIndicator<?> pageIndicator;
    public final UIContact uiContact = new UIContact();

    public WenldBanner(Context context) {
        this(context, null);
    }

    public WenldBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new WenldViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        uiContact.viewPager = viewPager;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<T> datas) {
        if (viewPager.getAdapter() != null) viewPager.getAdapter().setDatas(datas);
        if (pageIndicator != null) ((DefaultPageIndicator<T>) pageIndicator).setmDatas(datas);
    }

    /** puts the indicator view at the bottom centre, the margins in dp */
    public void setIndicatorMargins(int horizontalDp, int bottomDp) {
        if (indicatorView == null) return;
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins((int) (horizontalDp * density), 0, (int) (horizontalDp * density), (int) (bottomDp * density));
        indicatorView.setLayoutParams(params);
    }

    public void setOnItemClickListener(OnPageClickListener listener) {
        viewPager.onItemClickListener = listener;
    }
}
