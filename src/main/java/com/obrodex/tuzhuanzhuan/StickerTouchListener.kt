package com.obrodex.tuzhuanzhuan

import android.view.MotionEvent
import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView

/** What a sticker control icon does with the touch that lands on it. */
interface StickerTouchListener {
    fun onActionDown(view: StickerView, event: MotionEvent)
    fun onActionMove(view: StickerView, event: MotionEvent)
    fun onActionUp(view: StickerView, event: MotionEvent)
}
