/*
 * Adapts a view's accessibility pane title to the AccessibilityProperties.Property2 contract by
 * reading it, writing it and comparing two values.
 */
package com.obrodex.tuzhuanzhuan;

import android.text.TextUtils;
import android.view.View;

public class PaneTitleProperty extends AccessibilityProperties.Property2 {
    public PaneTitleProperty(int tagKey, Class type, int contentChangeType, int minSdkVersion) {
        super(tagKey, type, contentChangeType, minSdkVersion);
    }

    @Override
    public Object getValue(View view) {
        return view.getAccessibilityPaneTitle();
    }

    @Override
    public boolean valuesDiffer(Object oldValue, Object newValue) {
        // TextUtils.equals compares text by content and treats two nulls as equal, so only a real
        // change in text counts.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }

    @Override
    public void setValue(View view, Object value) {
        view.setAccessibilityPaneTitle((CharSequence) value);
    }
}
