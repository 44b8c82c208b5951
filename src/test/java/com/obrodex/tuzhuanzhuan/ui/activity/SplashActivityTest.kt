package com.obrodex.tuzhuanzhuan.ui.activity

import android.os.Looper
import com.obrodex.tuzhuanzhuan.AgreementViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** consent already given: the start-up work runs and the splash finishes after DEFAULT_DELAY, not before */
    @Test
    fun laterStartFinishesAfterTheDelay() {
        AgreementViewModel.agree()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DEFAULT_DELAY.toLong()))
        assertTrue(splash.isFinishing)
    }
}
