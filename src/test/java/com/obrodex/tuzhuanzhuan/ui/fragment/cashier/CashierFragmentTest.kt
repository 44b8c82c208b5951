package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.dialog.RetainDialog
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity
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

/** The VIP cashier from the profile tab: its packages, and a payment, which needs an account and stays unpaid here. */
@RunWith(RobolectricTestRunner::class)
class CashierFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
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
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** the next activity the app starts (ARouter runs its interceptors on its own threads) */
    private fun started(): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return checkNotNull(next) { "no activity started" }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun packagesAreListedAndPayingLeavesTheUserNonVip() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // the start-up calls: the device's A/B group and the lifetime package's price
        idleUntil { AppPreferences.abTest.isNotEmpty() && AppPreferences.foreverPkg.id != 0 }
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()
        AppUtils.lastClickTime = 0
        mainFragment.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single().binding.tvVip.performClick()
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, started()).setup()
        val page = controller.get()
        val cashier = page.supportFragmentManager.fragments.filterIsInstance<CashierFragment>().single()
        val list = cashier.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1000) }
        assertEquals("A", AppPreferences.abTest)
        assertEquals(listOf("终身使用", "买1年送1年", "购买1个月"), (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        assertEquals("${AppPreferences.foreverPkg.amount}", texts(list.getChildAt(0))[1])

        // Alipay, then pay: a signed-out user is sent to log in first (which registers the device's guest account)
        cashier.binding.generateView.performClick()
        shadowOf(app).clearNextStartedActivities()
        cashier.binding.finishView.performClick()
        val login = started()
        assertEquals(RCLoginActivity::class.java.name, login.component!!.className)
        Robolectric.buildActivity(RCLoginActivity::class.java, login).setup()
        idleUntil { AppPreferences.userInfo.isLogin() }
        cashier.binding.finishView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences.userInfo.isVip())
        assertFalse(page.isFinishing)

        // back offers the retain dialog; rebuilt (a rotation) it has lost its pay callback and closes
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cashier.childFragmentManager.fragments.filterIsInstance<RetainDialog>().size)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = controller.get().supportFragmentManager.fragments.filterIsInstance<CashierFragment>().single()
        assertEquals(listOf<Any>(), rebuilt.childFragmentManager.fragments.filterIsInstance<RetainDialog>())
        controller.destroy() // its login observer is held by the JVM-wide event bus: later tests' logins would reach it
    }
}
