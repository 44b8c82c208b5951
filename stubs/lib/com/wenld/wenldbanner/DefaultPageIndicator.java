// Stand-in for the page indicator of the wenldbanner widget (served on JitPack only): a plain row that keeps the two
// dot icons it is given (unselected, selected); it draws no pages. Only the members the app calls.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DefaultPageIndicator<T> extends LinearLayout {
    private int[] pageIndicatorIds = new int[0];

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** the unselected and the selected dot */
    public void setPageIndicatorIds(int[] ids) {
        pageIndicatorIds = ids;
    }

    public int[] getPageIndicatorIds() {
        return pageIndicatorIds;
    }

    /** lays the row out again after its icons changed */
    public void notifyDataChanged() {
        requestLayout();
    }
}
