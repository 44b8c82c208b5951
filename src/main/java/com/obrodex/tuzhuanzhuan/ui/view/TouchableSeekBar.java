package com.obrodex.tuzhuanzhuan.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The resize seek bar of the image convert screen (fragment_image_convert). */
public class TouchableSeekBar extends AppCompatSeekBar {
    public TouchableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
