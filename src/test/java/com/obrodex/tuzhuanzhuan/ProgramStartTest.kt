package com.obrodex.tuzhuanzhuan

import android.content.ComponentName
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore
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
import org.robolectric.annotation.Config as RobolectricConfig

/** The program's start: splash, consent, the main screen with its four tabs and its start-up calls, a tools entry. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(qualifiers = "w360dp-h640dp") // a phone's window
class ProgramStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        // Robolectric runs no service and has no device id
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** the main screen marks the first start done in the per-process preferences store: later tests start afresh */
    @After
    fun stop() {
        server.stop()
        AppPreferences.isFirstIn = true
    }

    /** runs the main looper until [done] holds (the network and the database answer on their own threads) */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun consentOpensTheMainScreenWhoseStartUpCallsAndToolsEntriesWork() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the consent dialog (SplashActivityTest covers it) shows unless an earlier test of this JVM agreed
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null } // the router checks on its own thread

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        assertEquals(4, mainFragment.binding.mainPager.adapter!!.count)

        // the cloud-control answer sets each OCR type's free uses in Config's prefs
        val key = RCOcrType.values()[0].name + "_free_times"
        idleUntil { Config.prefs.getInt(key, -1) >= 0 }
        assertEquals(3, Config.prefs.getInt(key, -1))

        // the home banner (a non-member has three pages): a tap on page 1 or 3 opens the cashier, on page 2 the tutorial
        val pager = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single().binding.banner.viewPager
        shadowOf(app).clearNextStartedActivities()
        (0 until pager.childCount).forEach { pager.getChildAt(it).findViewById<View>(R.id.image_view)?.performClick() }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val routes = generateSequence { shadowOf(app).nextStartedActivity }.map { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) }
        assertEquals(setOf("/app/vip", "/app/tutorial"), routes.toSet())

        // the tools tab: the entry's tap opens its route (a fragment route) in the container activity
        mainFragment.binding.btnTools.performClick()
        val tools = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        idleUntil { tools.view != null }
        // its popular tools stand four to a row, each label clear of its tile's icon and badge
        fun Rect.of(v: View) = apply { IntArray(2).also { v.getLocationInWindow(it) }.let { set(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val list = tools.binding.itemList
        val tiles = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? HomeMenuBinding }
        assertEquals(1, tiles.take(4).map { Rect().of(it.root).top }.distinct().size)
        tiles.forEach { tile ->
            val label = Rect().of(tile.menuText)
            assertTrue(tile.menuText.isShown && label.width() > 0)
            listOf(tile.menuIcon, tile.ivFree).filter { it.isShown }.forEach { assertFalse(Rect.intersects(Rect().of(it), label)) }
            if (tile.ivFree.isShown) assertFalse(Rect.intersects(Rect().of(tile.ivFree), Rect().of(tile.menuIcon)))
        }
        shadowOf(app).clearNextStartedActivities()
        val entry = find(tools.requireView(), app.getString(2131821294))!!
        (generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
        val routed = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, routed.component!!.className)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/app/homeToolsFragmentMore", routed.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
        // the PDF tools entry opens the all-tools page at its PDF tools title
        val more = container.supportFragmentManager.fragments.filterIsInstance<HomeToolsFragmentMore>().single()
        val top = more.layoutManager.findViewByPosition(more.layoutManager.findFirstVisibleItemPosition())!!
        assertTrue(find(top, app.getString(R.string.txt_pdf_tools)) != null)
    }
}
