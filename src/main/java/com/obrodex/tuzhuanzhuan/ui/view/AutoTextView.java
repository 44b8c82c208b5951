/*
 * Draws one line of text straight onto the canvas with its own Paint, and sizes itself to fit that
 * text. It can cut the text to a set number of characters and add "..." after them. The
 * constructor reads the text, colour, size, ellipsis flag and limit from XML attributes into
 * fields that onMeasure and onDraw both read. setText and setTextColor keep these fields and the
 * paint in step with the base TextView, then request a new layout and a redraw.
 */
package com.obrodex.tuzhuanzhuan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrodex.tuzhuanzhuan.R;
import com.obrodex.tuzhuanzhuan.ConcatUtils;

public class AutoTextView extends AppCompatTextView {
    public Paint paint;

    /**
     * Copy of the text that measuring and drawing read in place of the base TextView's text; it
     * stays null until the attribute or setText supplies a value.
     */
    public String mText;
    public int textColor;
    public int textSize;
    /**
     * Only the value 1 turns on truncation; any other value draws the full text.
     */
    public int ellipsize;
    /**
     * Number of characters kept before "..." when truncation is on; it defaults to 8.
     */
    public int maxLength;

    public String getmText() {
        return mText != null ? mText : "";
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by index from the styleable array, and recycle must come after the last
        // read.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);

        mText = type.getString(2);
        textColor = type.getColor(3, Color.BLACK);
        textSize = type.getDimensionPixelSize(4, 20);
        ellipsize = type.getInteger(5, 0);
        maxLength = type.getInteger(1, 8);

        type.recycle();

        // Drawing uses this paint rather than the TextView's own, so size and colour come only
        // from these fields.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Offset from the vertical centre to the baseline, for example top -20 and bottom 5 give
        // 25 / 2 - 5 = 7, so a 40px-high view draws at baseline 27.
        int size = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        int baseLine = getHeight() / 2 + size;

        if (ellipsize == 1) {
            // For example, with maxLength 8, "ABCDEFGHIJ" is drawn as "ABCDEFGH...".
            if (mText != null && mText.length() > maxLength) {

                String text = ConcatUtils.concatStrings(mText.substring(0, maxLength), "...");
                canvas.drawText(text, getPaddingStart(), baseLine, paint);

            } else {
                canvas.drawText(mText != null ? mText : "", getPaddingStart(), baseLine, paint);
            }

            // Returning here keeps the plain draw below from painting the text a second time.
            return;
        }

        canvas.drawText(mText != null ? mText : "", getPaddingStart(), baseLine, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //测量宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Only AT_MOST shrinks to the text; EXACTLY and UNSPECIFIED keep the size from the spec.
        if (mode == MeasureSpec.AT_MOST) {
            Rect rect = new Rect();
            Rect moreTextWidth = new Rect();

            String text = mText != null ? mText : "";

            if (ellipsize == 1) {
                //判断是否能加...
                if (mText != null && mText.length() > maxLength) {
                    paint.getTextBounds(mText, 0, maxLength, rect);
                    paint.getTextBounds("...", 0, 3, moreTextWidth);
                } else {
                    paint.getTextBounds(text, 0, text.length(), rect);
                }
            } else {
                paint.getTextBounds(text, 0, text.length(), rect);
            }

            // The ellipsis width is non-zero only when the truncated branch measured it, for
            // example 80 + 5 + 12 = 97 before padding.
            if (moreTextWidth.width() != 0) {
                width = rect.width() + 5 + moreTextWidth.width();
            } else {
                width = rect.width();
            }
        }

        //测量高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height comes from the bounds of the whole text, even when truncation is on.
        if (modeHeight == MeasureSpec.AT_MOST) {

            String text = mText;
            if (text == null) {
                text = "";
            }

            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            height = rect.height();
        }

        // Padding is added except on an exact size.
        if (mode != MeasureSpec.EXACTLY) {
            width += getPaddingStart();
            width += getPaddingEnd();
        }

        if (modeHeight != MeasureSpec.EXACTLY) {
            height += getPaddingTop();
            height += getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // onDraw and onMeasure read mText, so it has to be updated here to show the new text.
        mText = text != null ? text.toString() : null;
        requestLayout();
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        textColor = color;
        // The paint colour must change as well, because onDraw does not use the base TextView's
        // colour.
        paint.setColor(color);
        requestLayout();
        invalidate();
    }
}
