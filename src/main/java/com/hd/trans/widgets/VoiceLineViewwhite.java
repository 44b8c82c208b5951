/*
 * Draws one horizontal white line through the vertical centre of the view across its full width;
 * it keeps no level or other state, so the line never moves.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The white sound line under the listening panels: a level line across the middle. */
public class VoiceLineViewwhite extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceLineViewwhite(Context context) {
        this(context, null);
    }

    public VoiceLineViewwhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // The stroke is 2 dp in pixels, for example 6 px at density 3.0.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Computed on each draw, so the line follows size changes.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
