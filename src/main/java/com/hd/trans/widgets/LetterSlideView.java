/*
 * Vertical index bar that draws a column of letters (A to Z by default) and maps a touch's y
 * position to one of them. Touch-down and drag report the letter under the finger to the touching
 * listener, and lifting the finger reports it to the selected listener. The index of that letter
 * is kept in choose and drawn bold. setLetterList replaces the letters, and both the touch mapping
 * and the drawing divide the view height by the list's size.
 */
package com.hd.trans.widgets;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hd.trans.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LetterSlideView extends View {

    private Context mContext;

    public static String[] LETTERS_DEFAULT = new String[]{"A", "B", "C"
            , "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P"
            , "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private List<String> letterList = new ArrayList<>();// 要显示的字母
    private int topPadding;
    private int txtSize;
    private OnTouchingChangedListener onTouchingLetterChangedListener;

    /**
     * -1 means no letter is highlighted.
     */
    public int choose = -1;// 选中
    public Paint paint = new Paint();
    public Paint paintBg = new Paint();
    public Rect rect = new Rect();
    private boolean showBkg = false;
    private OnPinyinSelectedListener onPinyinSelectListener;

    public LetterSlideView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public LetterSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public LetterSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initData();
    }

    private void initData() {
        // Arrays.asList returns a fixed-size list backed by LETTERS_DEFAULT.
        letterList = Arrays.asList(LETTERS_DEFAULT);
        paintBg.setColor(Color.parseColor("#FFFFFF"));
        topPadding = AppUtils.dpToPx(mContext, 6.0F);
        txtSize = AppUtils.dpToPx(mContext, 10.0F);
    }

    /**
     * Clears the highlight and redraws without calling either listener.
     */
    public void clearPinyin() {
        choose = -1;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingChangedListener listener = onTouchingLetterChangedListener;
        // Index by share of the height: on a 520 px view with 26 letters, y = 130 gives 130/520*26
        // = 6.5, truncated to 6, "G". A y below the view top or past its bottom gives an index
        // outside the list, which the range checks reject.
        final int c = (int) (y / getHeight() * letterList.size());

        switch (action) {
            // On lift the selected listener fires even if the letter did not change, and choose
            // updates only when that listener is set.
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.parseColor("#FFFFFF"));
                showBkg = false;
                if (onPinyinSelectListener != null) {
                    if (c >= 0 && c < letterList.size()) {
                        onPinyinSelectListener.OnPinyinSelected(letterList.get(c));
                        choose = c;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // During a drag the touching listener fires only when the index changes, and
                // choose moves only when a listener exists and the index is in range.
                if (oldChoose != c) {
                    if (listener != null) {
                        if (c >= 0 && c < letterList.size()) {
                            listener.onTouchingChanged(letterList.get(c));
                            choose = c;
                            invalidate();
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_DOWN:
                setBackgroundResource(R.drawable.sidebar_background);
                showBkg = true;
                // Reset so a touch outside the letters leaves nothing highlighted.
                choose = -1;
                if (listener != null) {
                    if (c >= 0 && c < letterList.size()) {
                        listener.onTouchingChanged(letterList.get(c));
                        choose = c;
                    }
                }

                invalidate();

                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (letterList == null || letterList.size() == 0)
            return;
        int height = getHeight();
        int width = getWidth(); // 获取对应宽度
        // Integer division happens before conversion to float: a 540 px view with 26 letters gives
        // (540-26)/26 = 19, so letter i has its baseline at 19*(i+1).
        float singleHeight = (height - letterList.size()) / letterList.size(); // 获取每一个字母的高度

        for (int i = 0; i < letterList.size(); i++) {
            paint.setColor(Color.parseColor("#FF9DA9B9"));
            paint.setAntiAlias(true);
            paint.setTextSize(txtSize);
            // Bounds are measured for characters 0 to 1, so every entry must be at least one
            // character long.
            paint.getTextBounds(letterList.get(i), 0, 1, rect);
            // The highlight keeps the same colour and only adds fake bold.
            if (i == choose) {
                paint.setColor(Color.parseColor("#FF9DA9B9"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letterList.get(i)) / 2;
            float yPos = singleHeight * (i + 1);
            canvas.drawText(letterList.get(i), xPos, yPos, paint);
            // Resets the paint so bold does not carry to the next letter; colour and size are set
            // again each pass.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the given list itself; null becomes an empty list, so nothing is drawn and touches
     * reach no listener.
     */
    public void setLetterList(ArrayList<String> pinyinList) {
        if (pinyinList == null)
            letterList = new ArrayList<String>();
        else
            letterList = pinyinList;
        invalidate();
    }

    /**
     * 向外公开的方法
     *
     */
    public void setOnTouchingChangedListener(
            OnTouchingChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setOnPinyinSelectedListener(
            OnPinyinSelectedListener onPinyinSelectedListener) {
        this.onPinyinSelectListener = onPinyinSelectedListener;
    }

    public interface OnTouchingChangedListener {
        void onTouchingChanged(String letter);
    }

    public interface OnPinyinSelectedListener {
        void OnPinyinSelected(String letter);
    }

}
