/*
 * Walks the app from SplashActivity to the QR scan result, the way a user taps through it, with
 * LocalApiServer answering the network calls. idleUntil turns the main looper while server threads
 * work. started drains the intents that activities have started and picks out one class, so that
 * each next screen can be built from the real intent. find and tap locate a view by its text and
 * click the nearest ancestor that handles clicks. The decoded QR frame is then handed to the scan
 * callback, and the test checks the result text and the browser intent it opens.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.qrcode

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.room.MultiInstanceInvalidationService
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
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
import org.robolectric.annotation.Config as RoboConfig

/**
 * "Qr code recognize" from the tools tab's "More tools" to the scan screen's result. The screen has no album button:
 * its only source of results is the camera scan's callback, so the test hands it what the scan decodes from a real QR picture.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQRCodeEntryTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        // Robolectric refuses binding to Room's multi-instance invalidation service, since nothing
        // in the test could serve that binding.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Camera permission is granted ahead of time, so the scan screen can open without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        server.stop()
        // isFirstIn is kept outside the test, so it is set back to true for whatever runs next.
        AppPreferences.isFirstIn = true
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, up to 15 s. At the deadline it returns
     * without failing; the caller's next step or assert reports the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    private fun started(cls: Class<*>): Intent {
        val seen = ArrayList<Intent>()
        // nextStartedActivity gives one intent per call, so each round drains them all into seen
        // until one for [cls] has appeared.
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }; seen.any { it.component?.className == cls.name } }
        // The last matching intent wins, and the error lists every intent seen, to show where the
        // flow went instead.
        return seen.lastOrNull { it.component?.className == cls.name } ?: throw AssertionError("not started; started: $seen")
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals
     * [text] exactly.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) =
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    @RoboConfig(qualifiers = "w411dp-h4000dp")
    fun moreToolsQrRecognizeShowsTheDecodedUrlAndOpensIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // forEach also covers the case where no consent dialog is shown, in which case nothing is
        // clicked.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        // MainActivity is built from the intent the splash actually started.
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // not a member: the cloud control's free uses let the scan open
        idleUntil { Config.isFreeAvailable(RCOcrType.QRCodeRecognize) }
        // Opens the tools tab. Its fragment view then appears only after the looper runs, hence
        // the wait that follows.
        mainFragment.binding.btnTools.performClick()
        val tools = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        idleUntil { tools.view != null }
        // Clears older intents, so that started finds the container opened by this tap.
        shadowOf(app).clearNextStartedActivities()
        // The resource id is looked up and the view showing that text is tapped.
        tap(tools.requireView(), app.getString(2131821294))
        val more = Robolectric.buildActivity(ContainerActivity::class.java, started(ContainerActivity::class.java)).setup().get()
        // Thirty rounds of idling give the container's fragment time to lay out its entries before
        // they are searched.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        tap(more.window.decorView, app.getString(R.string.menu_qr_code_recognize))
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java, started(ScanQRCodeActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the camera's frame: a real QR picture, decoded as the scan's QR hints do
        val matrix = QRCodeWriter().encode("https://example.org", BarcodeFormat.QR_CODE, 200, 200)
        // Row-major pixels: index it is x = it % 200, y = it / 200, so 201 is (1, 1). Set modules
        // become opaque black and the rest -1, opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        // The callback accepts the result, shows the decoded text and reveals the button row. For
        // a URL, the button is labelled to open it in the browser.
        assertTrue(scan.onScanResultCallback(decoded))
        assertEquals("https://example.org", scan.mDataBinding.tvResult.text.toString())
        assertTrue(scan.mDataBinding.rrBtn.isVisible)
        assertEquals(app.getString(R.string.openInTheBrowser), scan.mDataBinding.btnOpenOrCopy.text.toString())
        shadowOf(app).clearNextStartedActivities()
        // lastClickTime is zeroed, so this click is not counted as following too soon after the
        // earlier taps.
        AppUtils.lastClickTime = 0
        scan.mDataBinding.btnOpenOrCopy.performClick()
        // The click starts a VIEW intent for the decoded address.
        val view = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.org"), view.data)
    }
}
