/*
 * Drives the text translation page against a LocalApiServer started for each test. setUp also sets
 * a fixed device id and a member account, and tearDown undoes both. One test types text,
 * translates it, waits for the answer, then shares it and reads the shared file back through the
 * content resolver. The other opens the language wheel, recreates the activity and checks the
 * wheel is gone.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.dialog.TranslateLanguageWheel
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The text translation page (/app/textTranslate) in the app's ContainerActivity, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TextTranslateFragmentTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // the signed requests carry the device id; ocr.db binds Room's invalidation service, which Robolectric doesn't run
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3e41")
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        server = LocalApiServer().start()
        // A member account is set so the member-only paths run; tearDown puts back an empty RCUser
        // because the preferences store outlives the test.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
    }

    @After
    fun tearDown() {
        AppPreferences.userInfo = RCUser()
        server.stop()
    }

    /**
     * Drains the main looper until the condition holds, at most 500 times with 10 ms pauses (about
     * 5 s). On timeout it returns silently, and the next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theTypedTextIsTranslatedAndTheResultSharedAsATextFile() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = TextTranslateFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        binding.etOrigin.setText("你好")
        binding.btnTranslate.performClick()
        waitFor { binding.tvResult.text.isNotEmpty() }
        // The local server's translation is the source text prefixed with "[en] ", as the expected
        // value shows.
        assertEquals("[en] 你好", binding.tvResult.text.toString())

        binding.root.findViewById<android.view.View>(R.id.tv_share)!!.performClick()
        // The share may be started on a later looper turn, so the test polls for it instead of
        // reading at once.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The started activity is a chooser: the actual send intent is wrapped in its
        // EXTRA_INTENT, and the file URI sits in the send intent's EXTRA_STREAM.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // the provider serves the authority the share code asks for
        assertEquals("com.obrodex.tuzhuanzhuan.fileprovider", uri.authority)
        // Reading the URI back through the activity's resolver shows that the shared file holds
        // the translated text.
        assertEquals("[en] 你好", activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    /** The language wheel up when the page is rebuilt (a rotation): the rebuilt wheel, which has no one to report to, closes. */
    @Test
    fun aRebuiltPageClosesItsLanguageWheel() {
        val controller = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        val fragment = TextTranslateFragment()
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        fragment.binding.tvFrom.performClick()
        // Lets the wheel's add transaction run before the wheels are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<TranslateLanguageWheel>().size)
        // recreate() destroys the activity and builds a new one from saved state; controller.get()
        // then returns the new instance, so the check below looks at the rebuilt fragment manager.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(), controller.get().supportFragmentManager.fragments.filterIsInstance<TranslateLanguageWheel>())
    }
}
