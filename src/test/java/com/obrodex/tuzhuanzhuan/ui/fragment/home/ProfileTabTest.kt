/*
 * Drives the main screen under Robolectric while a local API server runs for each test. The test
 * switches to the profile tab with the main fragment's bottom button, then taps rows of the tab's
 * list by their label. For each tap, the nested open helper checks the routed intent and builds
 * the container activity to see which page the route resolves to. Before each tap, open clears the
 * queue of started activities and the click throttle, so the next started activity is the one that
 * tap produced. Teardown puts back the first-start flag that the main screen changes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSettingFragment
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile tab of the main screen: its rows open their pages by route in the container activity, settings leads on. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    /**
     * The application Robolectric creates for the run; every shadow call and string lookup in the
     * test goes through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        // Started before each test and stopped in stop(), so every test talks to its own running
        // server instance.
        server = LocalApiServer().start()
        // Room's multi-instance invalidation service is made unbindable, so a database the screens
        // build does not try to bind a service Robolectric cannot run.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Puts a fixed ANDROID_ID into the secure settings, so screens that read the device id get
        // a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** the main screen marks the first start done in the per-process preferences store */
    @After
    fun stop() {
        server.stop()
        // Set back to true so a later test in the same process sees a first start again.
        AppPreferences.isFirstIn = true
    }

    @Test
    fun settingsAndAboutUsRowsOpenTheirPages() {
        // setup() runs create, start, resume and makes the activity visible, so the main fragment
        // and its binding exist for the lookup below.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnMine.performClick()
        // The tab switch is a posted fragment change; idling the main looper runs it before the
        // profile fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val profile = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
        val rows = profile.binding.llMine
        // With no login, the nickname line shows the login prompt string.
        assertEquals(app.getString(R.string.mine_login), profile.binding.tvNickname.text.toString())

        fun open(text: Int, path: String, page: Class<out Fragment>): ContainerActivity {
            // Without this, nextStartedActivity could return an intent left over from an earlier
            // tap instead of this one.
            shadowOf(app).clearNextStartedActivities()
            // Resets the shared last-click time so the throttle in AppUtils does not drop a tap
            // made right after the previous one.
            AppUtils.lastClickTime = 0
            (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
                .single { it.text.toString() == app.getString(text) }.performClick()
            // A row starts ContainerActivity and carries the route in KEY_FRAGMENT_NAME, for
            // example /app/Setting for the settings row; the two asserts check the target class
            // and that string.
            val routed = shadowOf(app).nextStartedActivity
            assertEquals(ContainerActivity::class.java.name, routed.component!!.className)
            assertEquals(path, routed.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
            // Building a fresh container from the routed intent shows which fragment the route
            // resolves to; the idle lets its fragment transaction run before the type check.
            val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(container.supportFragmentManager.fragments.any { page.isInstance(it) })
            return container
        }
        // open returns the container so the settings page's own buttons can be tapped next.
        val settings = open(R.string.mine_settings, "/app/Setting", RCSettingFragment::class.java)
        // the settings page leads to the permission settings page
        settings.supportFragmentManager.fragments.filterIsInstance<RCSettingFragment>().single().binding.permissionSetting.performClick()
        // The permission row routes by the same extra; only the route string is checked, and its
        // page is not built.
        assertEquals("/app/permissionSetting", shadowOf(app).nextStartedActivity.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
        open(R.string.mine_about, "/app/AboutUs", AboutUsFragment::class.java)
    }
}
