package com.obrodex.frame.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The frame module's coloured button of the toolbar and watermark layouts: a button the bindings type their views with. */
public class ColorButton extends AppCompatButton {
    public ColorButton(Context context) {
        super(context);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
