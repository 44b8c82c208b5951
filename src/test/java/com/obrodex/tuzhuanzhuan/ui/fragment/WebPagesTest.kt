/*
 * Opens pages reached from the profile tab and checks the web content they show. Each test starts
 * MainActivity, switches to the profile tab, taps a row found by its text, and builds the
 * ContainerActivity the app asked to start. One test opens the privacy policy, simulates a failed
 * load and expects the bundled asset in its place. The other opens the feedback page and submits
 * its form to the local server with OkHttp. The server is started and stopped around each test,
 * and isFirstIn is set back to true afterwards.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.ActivityImageBinding
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeProfileFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import localserver.AccountPages
import localserver.LocalApiServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile tab's pages that show hosted web content, on the local server or bundled with the app. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stop() {
        server.stop()
        // Set back to true so that later tests in the same process start from the same value.
        AppPreferences.isFirstIn = true
    }

    private fun idleUntil(done: () -> Boolean) {
        // Always drains at least once, then keeps draining 20 ms apart until done() holds or 10 s
        // pass; on timeout it just returns.
        val deadline = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Polls the supplier until it returns an intent, keeping the last value. checkNotNull throws
     * if none came before the deadline; otherwise that intent launches a fresh ContainerActivity
     * through setup().
     */
    private fun open(intent: () -> Intent?): ContainerActivity {
        var next: Intent? = null
        idleUntil { intent().also { next = it } != null }
        return Robolectric.buildActivity(ContainerActivity::class.java, checkNotNull(next)).setup().get()
    }

    /** the profile tab's row of that text, tapped: its page */
    private fun row(text: Int): ContainerActivity {
        // Each call builds a new MainActivity; single() fails unless it holds exactly one
        // MainFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single().binding.llMine
        // Earlier start requests are dropped so that the next started activity is the one this tap
        // triggers.
        shadowOf(app).clearNextStartedActivities()
        // Zeroed right before the tap so that a time stored by an earlier tap does not carry into
        // this one.
        AppUtils.lastClickTime = 0
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text.toString() == app.getString(text) }.performClick()
        return open { shadowOf(app).nextStartedActivity }
    }

    /**
     * single() fails unless the page holds exactly one RCSuggestionFragment.
     */
    private fun webPage(page: ContainerActivity) = page.supportFragmentManager.fragments.filterIsInstance<RCSuggestionFragment>().single()

    @Test
    fun aboutUsPrivacyPolicyShowsTheBundledPageWhenTheHostedOneIsMissing() {
        val about = row(R.string.mine_about).supportFragmentManager.fragments.filterIsInstance<AboutUsFragment>().single()
        // The same reset is needed again before this second tap.
        AppUtils.lastClickTime = 0
        (about.binding as ActivityImageBinding).imageView.performClick()
        val web = webPage(open { shadowOf(app).nextStartedActivity }).webView
        val url = shadowOf(web).lastLoadedUrl
        // The URL is passed as the message so a failure shows what was loaded; startsWith allows
        // any query after the path.
        assertTrue(url, url.startsWith(server.url + "/wap_pay/privacy/app/zh/privacy.html"))
        // the page does not load (the server has none): the WebView reports it as it does
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "404"
        })
        // The fallback load may happen on a later looper turn, so the test waits for a file: URL.
        idleUntil { shadowOf(web).lastLoadedUrl.startsWith("file:") }
        assertEquals("file:///android_asset/privacy/privacy.html", shadowOf(web).lastLoadedUrl)
        // The fallback file exists in the app's assets and contains the expected heading text.
        assertTrue(app.assets.open("privacy/privacy.html").reader().readText().contains("隐私政策"))
    }

    @Test
    fun feedbackSentFromItsPageReachesTheServer() {
        val help = row(R.string.mine_feedback).supportFragmentManager.fragments.filterIsInstance<CommonProblemsFragment>().single()
        // Cleared so that the page started by onTitleRightClick is the next one taken.
        shadowOf(app).clearNextStartedActivities()
        help.onTitleRightClick()
        val page = webPage(open { shadowOf(app).nextStartedActivity })
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "/feedback?"))
        // The fragment registers itself as the page's JavaScript interface under the name
        // "android".
        assertSame(page, shadowOf(page.webView).getJavascriptInterface("android"))
        // the page's form, sent as the WebView sends it
        val client = OkHttpClient()
        // The form page is fetched directly from the URL the WebView loaded.
        val form = client.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        // The form's action is pulled out by regex; it is a path, appended to server.url below.
        val action = Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1]
        // Every name attribute in the form is collected, in page order.
        val fields = Regex("name=\"(\\w+)\"").findAll(form).map { it.groupValues[1] }.toList()
        // Every field is sent empty except content, which carries the feedback text.
        val body = FormBody.Builder().apply { fields.forEach { add(it, if (it == "content") "识别结果不准" else "") } }.build()
        client.newCall(Request.Builder().url(server.url + action).post(body).build()).execute().close()
        // AccountPages.feedbacks holds the forms the server received, so the submitted text must
        // be among them.
        assertTrue(AccountPages.feedbacks.any { it["content"] == "识别结果不准" })
    }
}
