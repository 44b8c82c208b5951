/*
 * Decides whether a click is a fast repeat, using static state shared by every caller. Plain
 * clicks are keyed by view id, and item clicks by id plus position. Each check keeps two records:
 * the last attempted click, updated on every call, and the last accepted click, updated only when
 * a call passes.
 */
package com.hd.trans.framework.click;

import android.os.SystemClock;
import android.view.View;

public final class XClickUtil {

    private static long mLastClickTime;
    private static int mLastClickViewId;
    private static long mLastClickingTime;
    private static int mLastClickingViewId;
    /**
     * 判断两次点击的间隔，如果小于，则认为是快速操作。
     *
     * @return 是否为快速重复点击
     */
    public static boolean isFastDoubleClick(View view, long filterMillis) {
        int viewId = view.getId();
        long nowTime = SystemClock.elapsedRealtime();
        // Example with filterMillis 500 and a click accepted at time 0 on id 7: a call at 400 is
        // filtered and becomes the new attempt time, so a call at 800 is filtered too. Steady
        // tapping stays blocked until a gap of 500 ms.
        long timeDiff = Math.abs(nowTime - mLastClickingTime);
        boolean isFilter = timeDiff < filterMillis && viewId == mLastClickingViewId;
        mLastClickingTime = nowTime;
        mLastClickingViewId = viewId;

        if (!isFilter) {
            timeDiff = Math.abs(nowTime - mLastClickTime);
            // This second test compares against the last accepted click. A click on a different id
            // passes both tests and replaces both records.
            isFilter = timeDiff < filterMillis && viewId == mLastClickViewId;
            if (!isFilter) {
                mLastClickTime = nowTime;
                mLastClickViewId = viewId;
            }
            return isFilter;
        }
        return true;
    }
    private static long mLastItemClickTime;
    private static long mLastItemClickingTime;
    private static String mLastItemClickViewTag;
    private static String mLastItemClickingViewTag;
    /**
     * 判断两次点击的间隔，如果小于，则认为是快速操作。
     *
     * @return 是否为快速重复点击
     */
    public static boolean isFastDoubleItemClick(View view, int viewPosition, long filterMillis) {
        int viewId = view.getId();
        long nowTime = SystemClock.elapsedRealtime();
        // The tag joins id and position, so id 12 at position 3 gives "12_3". The first call
        // compares against a null tag and always passes.
        String viewTag = String.format("%1$d_%2$d", viewId, viewPosition);

        long timeDiff = Math.abs(nowTime - mLastItemClickingTime);
        boolean isFilter = timeDiff < filterMillis && viewTag.equals(mLastItemClickingViewTag);
        mLastItemClickingTime = nowTime;
        mLastItemClickingViewTag = viewTag;

        if (!isFilter) {
            timeDiff = Math.abs(nowTime - mLastItemClickTime);
            isFilter = timeDiff < filterMillis && viewTag.equals(mLastItemClickViewTag);
            if (!isFilter) {
                mLastItemClickTime = nowTime;
                mLastItemClickViewTag = viewTag;
            }
            return isFilter;
        }
        return true;
    }
}
