/*
 * Runs a single app-wide daily countdown whose remaining time is persisted in AppPreferences, and
 * posts the formatted remaining time to LiveEventBus every 100 ms. On start() it resets to a full
 * day when the stored day is not today; otherwise it deducts the time that passed since the last
 * pause. pause() deducts the running time since start() and records the exit time, so the two
 * calls must alternate for the stored total to stay correct.
 */
package com.obrodex.tuzhuanzhuan

import android.os.CountDownTimer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper

object DiscountTimer {
    @JvmField
    var timer: CountDownTimer? = null

    /**
     * 打开定时器
     */
    @JvmStatic
    public fun start() {
        // Cancels any earlier timer so that only one instance keeps posting ticks.
        timer?.cancel()
        val same = LocalHelper.isSameDay(
            AppPreferences.discountDay,
            System.currentTimeMillis()
        )
        val millisecondsInFuture = if (same) {
            //为当前日期
            if (AppPreferences.discountExitTime != 0L) {
                // A zero exit time means no pause has been recorded yet. For example, with 10 h
                // stored and a return 2 h after exit, 8 h remain, so time keeps elapsing while
                // paused.
                val timeGap = System.currentTimeMillis() - AppPreferences.discountExitTime
                AppPreferences.discountMills = AppPreferences.discountMills - timeGap
            }
            AppPreferences.discountMills
        } else {//为之前日期
            AppPreferences.discountDay = System.currentTimeMillis()
            // This is a new day, so the countdown resets to 24 h, which is 86,400,000 ms.
            AppPreferences.discountMills = 24 * 60 * 60 * 1000L
            24 * 60 * 60 * 1000L
        }
        timer = object : CountDownTimer(millisecondsInFuture, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val observable = LiveEventBus.get<Any>("KEY_DISCOUNT_COUNT_DOWN")
                // Formats the remaining time as HH:MM:SS:millis
                val totalSeconds = millisUntilFinished / 1000
                // For example, 3,725,450 ms gives 3725 s, then 1 h with a remainder of 125 s, so 2
                // min and 5 s, plus 450 ms. It posts "01:02:05:450", and the milliseconds are not
                // zero-padded.
                val hours = totalSeconds / 3600
                val remainder = totalSeconds - 3600 * hours
                val minutes = remainder / 60
                val seconds = remainder - 60 * minutes
                val millis = millisUntilFinished % 1000
                val sb = StringBuilder()
                if (hours < 10L) {
                    sb.append("0")
                    sb.append(hours)
                    sb.append(":")
                } else {
                    sb.append(hours)
                    sb.append(":")
                }
                if (minutes < 10L) {
                    sb.append("0")
                    sb.append(minutes)
                    sb.append(":")
                } else {
                    sb.append(minutes)
                    sb.append(":")
                }
                if (seconds < 10L) {
                    sb.append("0")
                    sb.append(seconds)
                    sb.append(":")
                } else {
                    sb.append(seconds)
                    sb.append(":")
                }
                observable.post(
                    RCEvent.DiscountCountDown(
                        sb.append(millis).toString()
                    )
                )
            }

            override fun onFinish() {
            }
        }
        timer?.start()
        // Stored so that pause() can deduct the time this run used.
        AppPreferences.discountStart = System.currentTimeMillis()
    }

    /**
     * 暂停定时器
     */
    @JvmStatic
    public fun pause() {
        val now = System.currentTimeMillis()
        val currentStartTime = AppPreferences.discountStart
        // The elapsed run time is subtracted, and the exit time is saved for the gap deduction in
        // the next start().
        val discountTimeGap = now - currentStartTime
        AppPreferences.discountMills =
            AppPreferences.discountMills - discountTimeGap
        AppPreferences.discountExitTime = System.currentTimeMillis()
        timer?.cancel()
    }
}
