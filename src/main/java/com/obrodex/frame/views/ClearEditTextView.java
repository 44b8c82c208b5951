package com.obrodex.frame.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The frame module's text field of the search and name layouts: an edit text the bindings type their views with. */
public class ClearEditTextView extends AppCompatEditText {
    public ClearEditTextView(Context context) {
        super(context);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
