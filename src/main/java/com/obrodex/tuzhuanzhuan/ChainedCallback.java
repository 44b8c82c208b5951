/*
 * Chain-of-responsibility node for title-bar updates. Each setter first forwards the call to the
 * next TitleBarView when one is linked, then updates this node's own state. Text and level are
 * stored locally; visibility is only forwarded.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;

public class ChainedCallback implements TitleBarView {
    public ImageActionListener holder;
    public int level;

    public RelativeLayout.LayoutParams layoutParams;

    /**
     * When this is null, a setter affects only this node; otherwise the whole chain after this
     * node is updated first.
     */
    public TitleBarView next;

    public View anchorView;

    public String label;

    public int count;

    public String firstText;

    public String secondText;

    public String currentText;

    public int heightValue;

    public int widthValue;

    public ChainedCallback(int widthValue, String firstText, int heightValue, String secondText, View anchorView, RelativeLayout.LayoutParams layoutParams, int level, String currentText, int count, String label, ChainedCallbackOwner owner) {
        this.widthValue = widthValue;
        this.firstText = firstText;
        this.heightValue = heightValue;
        this.secondText = secondText;
        this.anchorView = null;
        this.level = level;
        this.currentText = null;
        this.count = count;
        this.label = null;
        this.layoutParams = null;
    }

    @Override
   public void setText ( final String text) {
        if (next != null) {
            next.setText(text);
        }
        // The local value is set after forwarding, so by the time this node changes, every node
        // after it already holds the new text.
        currentText = text;
    }

    @Override
   public void setLevel ( final int level) {
        if (next != null) {
            next.setLevel(level);
        }
        this.level = level;
    }

    @Override
   public void setVisibility ( final int visibility) {
        if (next != null) {
            next.setVisibility(visibility);
        }
    }
}
