package com.obrodex.tuzhuanzhuan.model.bean

/** Payloads posted on LiveEventBus between screens. */
object RCEvent {
    /** asks the main screen to switch to its tools tab (key "KEY_TO_TOOLS") */
    object Home2Tools

    /** one tick of the discount countdown, "hh:mm:ss:millis" (key "KEY_DISCOUNT_COUNT_DOWN") */
    data class DiscountCountDown(val date: String)
}
