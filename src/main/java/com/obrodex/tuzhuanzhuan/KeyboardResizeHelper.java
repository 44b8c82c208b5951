/*
 * Resizes an activity's first content child when the soft keyboard appears. A global layout
 * listener compares the window's visible frame with the root view height and sets the child's
 * layout height to match. The first layout pass records the child's full height, which is put back
 * once the keyboard hides.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {
    public View contentView;

    public FrameLayout.LayoutParams frameLayoutParams;
    public int usableHeightPrevious;
    public boolean firstLayout = true;
    public int frameHeight;
    public int statusBarHeight;

    public KeyboardResizeHelper(Activity activity) {

        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        this.statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);

        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            frameHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        possiblyResizeChildOfContent();
                    }

                });
        this.frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        // calculate the usable height of the content to be resized
        int usableHeightNow = r.bottom - r.top;

        // 可见高度变化时才重新计算
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // A change counts as a keyboard only when more than a quarter of the root height is
            // hidden. For a 2000 px root with 1100 visible, the difference of 900 exceeds 500, so
            // the height becomes 1100 plus the status bar height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘显示
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // Smaller differences restore the height captured on the first layout pass.
                frameLayoutParams.height = frameHeight;
            }

            contentView.requestLayout();
            // 记录上次的可见高度
            usableHeightPrevious = usableHeightNow;
        }
    }
}
