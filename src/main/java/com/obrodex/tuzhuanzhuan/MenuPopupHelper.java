/*
 * Builds a menu popup on first use and shows it at a given point or at its anchor. On screens
 * whose smaller real dimension reaches the cascading-menu threshold it uses WideMenuPopup, and
 * otherwise CompactMenuPopup. The built popup is cached until it is dismissed. The dismiss hook
 * then clears the cache, so the next show builds a fresh popup with the current anchor, gravity,
 * callback and keep-open settings.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.concurrent.atomic.AtomicInteger;

public class MenuPopupHelper {
    public final ActionCallbacks menuBuilder;
    public View anchorView;
    /**
     * Read only when a popup is built, so a change affects the next popup, not one already cached.
     */
    public boolean keepOpen;
    public int gravity = Gravity.START;
    public MenuCallbacks.Callback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public final Context context;
    public MenuPopup menuPopup;
    public final boolean overflowOnly;
    /**
     * Holds the constructor's defaultMenuStyleResId value and is passed to both popup types as
     * their third argument.
     */
    public final int xOffset;
    /**
     * Holds the constructor's defaultPopupStyleResId value and is passed to both popup types after
     * xOffset.
     */
    public final int yOffset;

    /**
     * Every built popup gets this listener, which routes its dismissal into onPopupDismissed.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            MenuPopupHelper.this.onPopupDismissed();
        }
    };

    public MenuPopupHelper(Context context2, ActionCallbacks menuBuilder2, View anchorView2, boolean overflowOnly2, int defaultMenuStyleResId, int defaultPopupStyleResId) {
        this.context = context2;
        this.menuBuilder = menuBuilder2;
        this.anchorView = anchorView2;
        this.overflowOnly = overflowOnly2;
        this.xOffset = defaultMenuStyleResId;
        this.yOffset = defaultPopupStyleResId;
    }

    public MenuPopup getPopup() {
        if (this.menuPopup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            MenuPopup popup;
            // The smaller side of the real display size decides the popup type, e.g. 1080 for a
            // 1080×2340 screen.
            int min = Math.min(point.x,  point.y);
            if (min >= context.getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_cascading_menus_min_smallest_width)) {
                popup = new WideMenuPopup(context, anchorView, xOffset, yOffset, overflowOnly);
            } else {
                popup = new CompactMenuPopup(context, menuBuilder, anchorView, xOffset, yOffset, overflowOnly);
            }
            popup.setMenu(menuBuilder);
            popup.setOnDismissListener(internalDismissListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setKeepOpen(keepOpen);
            popup.setGravity(gravity);
            this.menuPopup = popup;
        }
        return this.menuPopup;
    }

    public final void show(int i, int i2, boolean z, boolean z2) {
        MenuPopup popup = getPopup();
        // z2 is passed to setOffsetEnabled on each show, whether or not a position is given.
        popup.setOffsetEnabled(z2);
        if (z) {
            int gravity2 = this.gravity;
            View view =  anchorView;
            AtomicInteger atomicInteger = ViewIds.nextId;
            // Masking with 7 keeps the horizontal gravity, and 5 is RIGHT; in that case x is moved
            // left by the anchor's width, so the given x marks the anchor's right edge.
            if ((Gravity.getAbsoluteGravity(gravity2, view.getLayoutDirection()) & 7) == 5) {
                i -=  anchorView.getWidth();
            }
            popup.setHorizontalOffset(i);
            popup.setVerticalOffset(i2);
            // Half of 48 dp in pixels, e.g. 48 at density 2, so the epicenter is a 48 dp square
            // centered on the given point.
            int i3 = (int) ((context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            Rect rect = new Rect(i - i3, i2 - i3, i + i3, i2 + i3);
            popup.epicenterBounds = rect;
        }
        popup.show();
    }

    public boolean isShowing() {
        MenuPopup menuPopup2 = this.menuPopup;
        return menuPopup2 != null && menuPopup2.isShowing();
    }

    /**
     * The callback is stored for later popups and also pushed to a popup that already exists.
     */
    public void setCallback(MenuCallbacks.Callback callback) {
        this.callback = callback;
        MenuPopup menuPopup2 = this.menuPopup;
        if (menuPopup2 != null) {
            menuPopup2.setCallback(callback);
        }
    }

    /**
     * Returns true when a popup is already showing or has just been shown, and false only when
     * there is no anchor view to show it at.
     */
    public boolean toggle() {
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        // Shows at the anchor with no explicit position.
        show(0, 0, false, false);
        return true;
    }

    public void onPopupDismissed() {
        // Dropping the cached popup makes the next getPopup build a new one.
        this.menuPopup = null;
        PopupWindow.OnDismissListener onDismissListener = dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
