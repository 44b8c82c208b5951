/*
 * One Robolectric test signs in from the profile tab: tapping the nickname starts RCLoginActivity,
 * whose routing opens phone login in ContainerDialogActivity. An SMS code is requested, and the
 * local server records it in smsCodes. A code one off from it must be refused with a toast while
 * the user stays signed out, and the real code must close the page, store the phone as username
 * and make the profile show the masked number. host starts the server, refuses Room's invalidation
 * service and fixes the device id before the test. stop resets the signed-in state in the shared
 * preferences.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.RcPhoneLoginBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeProfileFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing in from the profile tab: with no one-key login here the login screen opens phone login, whose SMS code the server checks. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in host before each test and stopped in stop.
     */
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** the preferences store lives as long as the JVM: later tests start signed out */
    @After
    fun stop() {
        server.stop()
        AppPreferences.isFirstIn = true
        AppPreferences.userInfo = RCUser()
        AppPreferences.lastLoginType = RCLoginType.NONE
    }

    /** runs the main looper until [done] holds (the server answers on OkHttp's threads) */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // idle runs every message already due without advancing the looper clock; the real 20 ms
        // sleep gives the other threads time to post back.
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** the next activity the app starts (ARouter runs its interceptors on its own threads) */
    private fun started(): Intent {
        var next: Intent? = null
        // also keeps the polled intent, because nextStartedActivity removes it from the queue.
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return checkNotNull(next) { "no activity started" }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsInTheUserTheProfileShows() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val mainFragment = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
        // Drops anything queued while MainActivity started, so started() returns the intent that
        // the nickname tap produces.
        shadowOf(app).clearNextStartedActivities()
        AppUtils.lastClickTime = 0
        profile.binding.tvNickname.performClick()
        // The login activity decides where to go during setup; the route it starts is read next.
        Robolectric.buildActivity(RCLoginActivity::class.java, started()).setup()
        val routed = started()
        assertEquals("/app/LoginPhone", routed.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
        val page = Robolectric.buildActivity(ContainerDialogActivity::class.java, routed).setup().get()
        val login = page.supportFragmentManager.fragments.filterIsInstance<RCPhoneLoginFragment>().single().binding as RcPhoneLoginBinding

        val phone = "13800000000"
        login.etPhone.setText(phone)
        // The agreement box is ticked before requesting the code.
        login.cbAgree.isChecked = true
        login.tvSendSms.performClick()
        // The code is sent over HTTP, so this waits until the server has recorded one for this
        // number.
        idleUntil { phone in server.smsCodes }
        val code = server.smsCodes.getValue(phone)
        // A code one off from the real one, wrapped to four digits: "9999" gives "0000", and
        // "0420" gives "0421".
        login.etSmsCode.setText("%04d".format((code.toInt() + 1) % 10000))
        login.btnLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The refused attempt must leave the stored user not really logged in.
        assertFalse(AppPreferences.userInfo.isRealLogin())

        login.etSmsCode.setText(code)
        login.btnLogin.performClick()
        // A successful login finishes the dialog page.
        idleUntil { page.isFinishing }
        assertEquals(phone, AppPreferences.userInfo.username)
        // The profile is checked only after MainActivity has gone through pause and resume.
        main.pause().resume()
        // The expected masking keeps the first three and last four digits of "13800000000".
        idleUntil { profile.binding.tvNickname.text.toString() == "138****0000" }
        assertEquals("138****0000", profile.binding.tvNickname.text.toString())
    }
}
