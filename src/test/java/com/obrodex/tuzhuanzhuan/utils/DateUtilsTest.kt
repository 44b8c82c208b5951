/*
 * Checks that a millisecond duration formats as zero-padded minutes, seconds and three-digit
 * milliseconds, running under Robolectric at SDK level 35.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @Test
    fun durationPadsMinutesSecondsAndMilliseconds() {
        assertEquals(35, Build.VERSION.SDK_INT)
        assertEquals("01:05:123", DateUtils.formatDuration(65_123))
        // 720007 ms is 12 minutes, 0 seconds and 7 ms, so the seconds and milliseconds fields both
        // need padding.
        assertEquals("12:00:007", DateUtils.formatDuration(720_007))
    }
}
