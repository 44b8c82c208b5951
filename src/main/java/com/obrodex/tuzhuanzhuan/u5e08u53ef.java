/*
 * Wraps a u8d8bu4e4b drawable, held in 趋, as a sized and recyclable resource. getSize adds 师 to
 * 晴.祸() of the shared state. initialize calls prepareToDraw on whatever 祸() returns. recycle stops
 * the drawable, sets its 的 flag, releases the state's cached bitmap and three frame targets, and
 * clears the remaining state.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Bitmap;

public class u5e08u53ef extends u5634u6674<u8d8bu4e4b> implements u5c82u79d2 {

    public u5e08u53ef(u8d8bu4e4b gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public int getSize() {
        u8bf4u4e1d state = 趋.趋.晴;
        return state.晴.祸() + state.师;
    }

    @Override
    public void initialize() {
        ((u8d8bu4e4b) 趋).祸().prepareToDraw();
    }

    @Override
    public void recycle() {
        ((u8d8bu4e4b) 趋).stop();
        u8d8bu4e4b gifDrawable = (u8d8bu4e4b) 趋;
        gifDrawable.的 = true;
        u8bf4u4e1d gifState = gifDrawable.趋.晴;
        gifState.雨.clear();
        Bitmap firstBitmap = gifState.虵;
        // Each held object is handed back through 生 or 续 before its field is nulled, so a second
        // recycle finds nulls and releases nothing twice.
        if (firstBitmap != null) {
            gifState.生.祸(firstBitmap);
            gifState.虵 = null;
        }
        gifState.趋 = false;
        u8bf4u4e1d.u6674 frameTarget = gifState.的;
        if (frameTarget != null) {
            gifState.续.虵(frameTarget);
            gifState.的 = null;
        }
        u8bf4u4e1d.u6674 frameTarget2 = gifState.结;
        if (frameTarget2 != null) {
            gifState.续.虵(frameTarget2);
            gifState.结 = null;
        }
        u8bf4u4e1d.u6674 frameTarget3 = gifState.赛;
        if (frameTarget3 != null) {
            gifState.续.虵(frameTarget3);
            gifState.赛 = null;
        }
        // 晴 is cleared only after the frame targets are released, and 报 is then set to true.
        gifState.晴.clear();
        gifState.报 = true;
    }

    @Override
    public Class<u8d8bu4e4b> 晴() {
        return u8d8bu4e4b.class;
    }
}
