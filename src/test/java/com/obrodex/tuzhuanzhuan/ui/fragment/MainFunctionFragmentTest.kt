/*
 * Drives the tools tab inside a Robolectric activity and finds the "One-inch photo" entry by its
 * text. It clicks that entry, then builds the camera page from the intent the click started. After
 * the delayed camera start, it checks two things: the page's IdPhotoOptionsFragment holds the
 * one-inch type, and the app component's shared idPhotoConfig carries the one-inch spec.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.IdPhotoOptionsFragment
import com.obrodex.tuzhuanzhuan.model.bean.OneInchSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The camera page (/app/ocr) as a tools entry opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the tools tab shows its ID-photo group without scrolling
class MainFunctionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search over the view tree that returns the first TextView, in child order, whose
     * text equals text exactly, or null if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theOneInchEntryOpensTheCameraWithTheOneInchSpecChosen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val tools = HomeToolsFragment().also { it.liveUser = RCLiveUser(AppPreferences.userInfo) } // as MainFragment makes it
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, tools).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = find(tools.requireView(), "One-inch photo")!!
        // The matched text view may carry no listener itself, so the walk climbs its parents to
        // the first view that has one and clicks that; first throws if no ancestor has a listener.
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Robolectric records the started intent without launching anything, so the camera page is
        // built here from that intent.
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the camera starts 60 ms after the page shows (CameraX needs its Camera2 configuration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Looks one level into each fragment's children, since the options may sit inside another
        // fragment; single fails on none or on several.
        val options = camera.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<IdPhotoOptionsFragment>().single()
        assertEquals(RCOcrType.IdPhotoOneInch, options.ocrType)
        assertEquals(OneInchSpecInfo, AppComponent.get(app).idPhotoConfig.specInfo)
    }
}
