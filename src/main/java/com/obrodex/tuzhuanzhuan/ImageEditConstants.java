/*
 * Shared editor constants: four boxed mode numbers, boxed floats from 0 to 14 plus 12.1, and
 * single scratch instances of PointF, ScaleXY and ColorFilter. Interface fields are static and
 * final, so every user shares the same mutable scratch objects.
 */
package com.obrodex.tuzhuanzhuan;

import com.airbnb.lottie.value.ScaleXY;
import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface ImageEditConstants {
    Integer MODE_ONE = 1;
    Integer MODE_TWO = 2;
    Integer MODE_THREE = 3;
    Integer MODE_FOUR = 4;

    /**
     * Only the references are final; the point contents can be changed by any user.
     */
    PointF tmpPointA = new PointF();
    PointF tmpPointB = new PointF();
    PointF tmpPointC = new PointF();
    PointF tmpPointD = new PointF();
    Float FLOAT_0 = 0f;
    PointF tmpPointE = new PointF();
    ScaleXY SCALE_XY = new ScaleXY();
    Float FLOAT_1 = 1f;
    /**
     * Both aliases refer to the same boxed zero as FLOAT_0.
     */
    Float FLOAT_0_ALT = FLOAT_0;
    Float FLOAT_0_ALT2 = FLOAT_0_ALT;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float FLOAT_11 = 11f;
    Float FLOAT_12 = 12f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;

    ColorFilter tmpColorFilter = new ColorFilter();

    /**
     * A zero-length array shared by every user.
     */
    Integer[] EMPTY_MODES = new Integer[0];
}
