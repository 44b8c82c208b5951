/*
 * Drives the profile tab's account flows against LocalApiServer: WeChat sign-in, WeChat Pay and
 * renaming in the profile editor. profileTab opens the tab with started intents and the click time
 * cleared, and loginPage goes on to the phone login form with the agreement ticked. WeChat's
 * answers are delivered by weChatAnswers through its SDK's channel, and each wxapi activity is
 * then built from the intent that actually starts. idleUntil and started turn the main looper
 * while server replies arrive on other threads. stop signs the user out again, since
 * AppPreferences outlives every test.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RcPhoneLoginBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeProfileFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.wxapi.WXEntryActivity
import com.obrodex.tuzhuanzhuan.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account jobs of the profile tab that WeChat calls back into (sign-in, pay) and the profile editor. */
@RunWith(RobolectricTestRunner::class)
class AccountCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the device has WeChat (its SDK still finds no signed WeChat app to hand requests to)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
    }

    /** the preferences store lives as long as the JVM: later tests start signed out */
    @After
    fun stop() {
        server.stop()
        AppPreferences.isFirstIn = true
        AppPreferences.userInfo = RCUser()
        AppPreferences.lastLoginType = RCLoginType.NONE
    }

    /** runs the main looper, [step] of its clock at a time, until [done] holds (the server answers on OkHttp's threads) */
    private fun idleUntil(step: Duration = Duration.ZERO, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // At the deadline it returns without failing; the caller's next assert reports the
        // problem.
        do { shadowOf(Looper.getMainLooper()).idleFor(step); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Waits for the next started intent, failing with "no activity started" if none arrives within
     * the wait.
     */
    private fun started(): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return checkNotNull(next) { "no activity started" }
    }

    /** WeChat answers as it does: through its SDK's channel, to the app's `wxapi` activity of that name */
    private fun weChatAnswers(resp: BaseResp, page: String) {
        // The response writes itself into the bundle, and the token key is added to it before
        // sending.
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            // The target is the app's wxapi.<page> activity, for example wxapi.WXEntryActivity for
            // sign-in answers.
            targetPkgName = app.packageName; targetClassName = "${app.packageName}.wxapi.$page"
            content = "weixin://sendresp?appid=wxlocal"; bundle = extras
        })
    }

    /**
     * Opens the profile tab. It then clears started intents and the click time, so the test's
     * first tap counts and started sees only later intents.
     */
    private fun profileTab(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, HomeProfileFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val mainFragment = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()
        AppUtils.lastClickTime = 0
        return main to mainFragment.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
    }

    /** the profile header -> the login page -> phone login */
    private fun loginPage(profile: HomeProfileFragment): Pair<ContainerDialogActivity, RcPhoneLoginBinding> {
        profile.binding.tvNickname.performClick()
        // Each screen is built from the intent the previous one started: the profile header opens
        // RCLoginActivity, which opens ContainerDialogActivity.
        Robolectric.buildActivity(RCLoginActivity::class.java, started()).setup()
        val page = Robolectric.buildActivity(ContainerDialogActivity::class.java, started()).setup().get()
        val login = page.supportFragmentManager.fragments.filterIsInstance<RCPhoneLoginFragment>().single().binding as RcPhoneLoginBinding
        // The agreement box is ticked, so the login actions can go ahead.
        login.cbAgree.isChecked = true
        return page to login
    }

    @Test
    fun weChatSignInCancelledStaysSignedOutAndAnsweredSignsIn() {
        val (main, profile) = profileTab()
        val (page, login) = loginPage(profile)
        login.llWechat.performClick()
        // Clears whatever the WeChat button started, so started next returns the WXEntryActivity
        // intent.
        shadowOf(app).clearNextStartedActivities()

        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXEntryActivity")
        // A cancelled answer closes the entry activity, shows the cancel toast, leaves the user
        // signed out and keeps the login page open.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, started()).setup().get().isFinishing)
        idleUntil { ShadowToast.getTextOfLatestToast() == "用户取消登录" }
        assertFalse(AppPreferences.userInfo.isRealLogin())
        assertFalse(page.isFinishing)

        // The answered code "c0de" comes back from the server as username "wx_c0de" and closes the
        // login page.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c0de" }, "WXEntryActivity")
        Robolectric.buildActivity(WXEntryActivity::class.java, started()).setup()
        idleUntil { page.isFinishing }
        assertEquals("wx_c0de", AppPreferences.userInfo.username)
        assertEquals(RCLoginType.WECHAT, AppPreferences.lastLoginType)
        // Pausing and resuming MainActivity makes the profile tab show the new nickname.
        main.pause().resume()
        idleUntil { profile.binding.tvNickname.text.toString() == "微信用户" }
        assertEquals("微信用户", profile.binding.tvNickname.text.toString())
    }

    @Test
    fun weChatPayAnsweredAsksTheOrderStateAndLeavesTheUserNonMember() {
        val (_, profile) = profileTab()
        // The VIP entry opens the cashier inside ContainerActivity.
        profile.binding.tvVip.performClick()
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, started()).setup()
        val cashier = controller.get().supportFragmentManager.fragments.filterIsInstance<CashierFragment>().single()
        // WeChat Pay is the cashier's first choice; paying signed out first registers the device's guest account
        cashier.binding.finishView.performClick()
        // Building the login activity started by the first click registers the guest account. Only
        // then does the second click place the order, counted by server.orders.
        Robolectric.buildActivity(RCLoginActivity::class.java, started()).setup()
        idleUntil { AppPreferences.userInfo.isLogin() }
        cashier.binding.finishView.performClick()
        idleUntil { server.orders == 1 }
        shadowOf(app).clearNextStartedActivities()

        // prepayId and extData both name the order the server created.
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "order-1"; extData = "order-1" }, "WXPayEntryActivity")
        Robolectric.buildActivity(WXPayEntryActivity::class.java, started()).setup()
        // the app asks the order's state five times, 2 s apart, and gives up with the server's answer
        idleUntil(Duration.ofMillis(500)) { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        // The order is still unpaid, so the user gets no VIP.
        assertFalse(AppPreferences.userInfo.isVip())
        controller.destroy() // its login observer is held by the JVM-wide event bus: later tests' logins would reach it
    }

    @Test
    fun theProfileEditorRefusesAnEmptyNicknameAndSavesAnother() {
        val (main, profile) = profileTab()
        val (page, login) = loginPage(profile)
        val phone = "13900000000"
        login.etPhone.setText(phone)
        login.tvSendSms.performClick()
        // The server keeps each code it sends in smsCodes, and the test types that code back in.
        idleUntil { phone in server.smsCodes }
        login.etSmsCode.setText(server.smsCodes.getValue(phone))
        login.btnLogin.performClick()
        idleUntil { page.isFinishing }
        main.pause().resume()
        // The phone number is shown masked, keeping the first three and last four digits:
        // 13900000000 becomes 139****0000.
        idleUntil { profile.binding.tvNickname.text.toString() == "139****0000" }

        AppUtils.lastClickTime = 0
        profile.binding.tvNickname.performClick()
        val editor = Robolectric.buildActivity(RectificationEditDataActivity::class.java, started()).setup().get()
        // Waits until the editor has loaded the current nickname into its row.
        idleUntil { editor.nickNameItem.itemRight() == "139****0000" }
        // Opens the rename dialog, enters [name] and confirms. The looper clock first moves a
        // second forward, so each tap comes a full second after the one before on the app's clock.
        fun rename(name: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            editor.nickNameItem.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.et_rename)!!.setText(name)
            dialog.findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        }
        // A blank name is refused with the empty-nickname toast, and the dialog stays open.
        rename(" ")
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        rename("小图")
        idleUntil { editor.nickNameItem.itemRight() == "小图" }
        assertEquals("小图", editor.nickNameItem.itemRight())

        // Closing the editor and resuming MainActivity makes the profile header show the saved
        // name.
        editor.finish()
        main.pause().resume()
        idleUntil { profile.binding.tvNickname.text.toString() == "小图" }
        assertEquals("小图", profile.binding.tvNickname.text.toString())
    }
}
