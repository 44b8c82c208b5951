/*
 * Formats epoch-millisecond timestamps as date or date-time strings using lazily built
 * default-locale formatters. A millisecond duration is formatted separately, as minutes, seconds
 * and milliseconds, by plain arithmetic.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ConstantLocale")
object DateUtils {
    private val ymdFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }
    private val ymdnmFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    }

    fun formatYmd(time: Long): String {
        return ymdFormat.format(time)
    }

    fun formatYmdHm(time: Long): String {
        return ymdnmFormat.format(time)
    }

    private val countdownFormat by lazy {
        SimpleDateFormat("mm:ss:SS", Locale.getDefault())
    }

    private val countdownFormatHour by lazy {
        SimpleDateFormat("HH:mm:ss:SS", Locale.getDefault())
    }


    fun formatDuration(duration: Long): String {
        val second: Long = duration / 1000
        // Minutes are not wrapped at 60: 3725042 ms gives second 3725, minute 62, remainder 5, mis
        // 42, so the result is 62:05:042.
        val minute = second / 60
        val remainderSecond = second - minute * 60
        val mis = duration % 1000
        val sb = StringBuilder()
        // Values under 10 get one leading zero, and larger values are written in full.
        if (minute < 10) {
            sb.append("0")
            sb.append(minute)
            sb.append(":")
        } else {
            sb.append(minute)
            sb.append(":")
        }
        if (remainderSecond < 10) {
            sb.append("0")
            sb.append(remainderSecond)
            sb.append(":")
        } else {
            sb.append(remainderSecond)
            sb.append(":")
        }
        // Milliseconds always take three digits, so 7 becomes 007.
        sb.append(mis.toString().padStart(3, '0'))
        return sb.toString()
    }

}
