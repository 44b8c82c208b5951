package com.obrodex.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The frame of StateBaseFragment: it holds the screen's content and the state views shown in its place. */
public class StateView extends FrameLayout {
    public View emptyView;
    public View errorView;
    public final ViewFactory viewFactory = new ViewFactory();

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSetErrorView(View errorView) {
        this.errorView = errorView;
    }

    /** shows or hides a state view; a null view is skipped */
    public void setViewShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Builds the state views: the empty view is an image over its text, filling the frame. */
    public class ViewFactory {
        public View createEmptyView(int imageRes, String text) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(getContext());
            image.setImageResource(imageRes);
            layout.addView(image);
            TextView label = new TextView(getContext());
            label.setText(text);
            layout.addView(label);
            return layout;
        }
    }
}
