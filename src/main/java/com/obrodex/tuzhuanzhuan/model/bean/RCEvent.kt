/*
 * Being sealed, RCEvent lets a when expression cover all its cases without an else branch.
 * Data-class payloads compare by value, so two events with equal fields are equal.
 */
package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Payloads posted on LiveEventBus between screens; the KEY_* constants name the bus keys.
 */
sealed class RCEvent {
    data class UpdateImage(val ocrResultBean: RCOcrResultBean) : RCEvent()
    data class UpdateImagePage(val index: Int) : RCEvent()
    data class UpdateTicket(val ocrResult: List<RCOcrResultBean>) : RCEvent()
    data class RemakeImage(val image: String) : RCEvent()
    data class BoxMode(val index: Int) : RCEvent()
    data class ApplyAllFilter(val filter: RCFilter) : RCEvent()
    /**
     * RecordFresh and Home2Tools carry no data, so each is one shared instance.
     */
    object RecordFresh : RCEvent()
    object Home2Tools : RCEvent()
    data class LoginSuccess(val user: RCUser) : RCEvent()
    /**
     * A plain class rather than an object: each instance is distinct, and equals compares by
     * identity.
     */
    class OneKeyLoginClose : RCEvent()
    data class DiscountCountDown(val date: String) : RCEvent()
    data class EventPayResult(val orderId: String, val payWay: RCPayWay, val status: RCPayStatus) : RCEvent()

    companion object {
        const val KEY_APPLY_ALL_FILTER = "KEY_APPLY_ALL_FILTER"
        const val KEY_CHECK_TEXT = "KEY_CHECK_TEXT"
        const val KEY_RECORD_REFRESH = "KEY_RECORD_REFRESH"
        const val KEY_PAY_RESULT = "KEY_PAY_RESULT"
    }
}
