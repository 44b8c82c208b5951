/*
 * A FrameLayout that passes the same window insets to every child, rather than relying on the
 * default dispatch that can stop once a child consumes them. Adding a child requests a fresh inset
 * pass so the new child also receives insets.
 */
package com.solnero.commonalitylibrary;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    
    public WindowInsetsFrameLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View view, View view2) {
                // Without this request, a child added after insets were applied would get none
                // until the next inset change.
                WindowInsetsFrameLayout.this.requestApplyInsets();
            }
            
            @Override
            public void onChildViewRemoved(View view, View view2) {
            }
        });
    }
    
    @Override
    @TargetApi(20)
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child is handed the original insets object, so what one child consumes does not
            // reduce what the next one sees.
            getChildAt(i).dispatchApplyWindowInsets(windowInsets);
        }
        return windowInsets;
    }
}
