/*
 * Starts SplashActivity under Robolectric with its main looper paused. With consent already
 * recorded, the splash finishes only when the looper's clock reaches DEFAULT_DELAY. Without
 * consent, the bound privacy dialog is shown, and its button records agreement in
 * AgreementViewModel.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import android.os.Looper
import android.view.ViewGroup
import com.obrodex.tuzhuanzhuan.AgreementViewModel
import com.obrodex.tuzhuanzhuan.ListItemBindingImpl
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import org.junit.Assert.assertEquals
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
        // Consent is recorded before the activity is built, so setup goes straight to the start-up
        // work.
        AgreementViewModel.agree()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        // The paused looper runs delayed tasks only as its clock is advanced. Advancing exactly
        // DEFAULT_DELAY lets the finish run, which the check before it showed had not happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DEFAULT_DELAY.toLong()))
        assertTrue(splash.isFinishing)
    }

    /** first start: the consent dialog comes up through the data binding mapper, and its agree button starts the app */
    @Test
    fun firstStartAsksConsentThroughTheBoundDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the posted fragment transaction that adds the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().single()
        val binding = dialog.binding
        assertTrue(binding is ListItemBindingImpl)
        assertEquals(dialog, binding.viewModel)
        assertTrue(binding.titleView.text.isNotEmpty())
        assertFalse(AgreementViewModel.isAgreed)
        (binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        assertTrue(AgreementViewModel.isAgreed)
    }
}
