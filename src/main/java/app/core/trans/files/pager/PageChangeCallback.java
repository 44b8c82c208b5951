/*
 * A ViewPager2 page-change callback bound to one picking screen; it overrides no handler, so page
 * changes reach the library's empty defaults.
 */
package app.core.trans.files.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.hd.trans.files.aty.PickingFileActivity;

/** Page changes of the picking screen's tabs. */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PickingFileActivity activity;

    public PageChangeCallback(PickingFileActivity activity) {
        this.activity = activity;
    }
}
