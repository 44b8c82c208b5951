/*
 * Checks the image-counting screens inside ContainerActivity. The first test checks the model
 * list, fetched from a LocalApiServer and shown in a three-tab ViewPager. The second checks the
 * mask page's loading dialog when the model request never answers and the activity is recreated.
 * The third checks that the result page shows and copies a stored count. show commits a fragment
 * into a fresh activity and idles. The second test points api.host at a socket that never replies
 * and waits for ModelManager's threads to end, so their late failures land in that test.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.MultiInstanceInvalidationService
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.ImageCountModelsBinding
import com.obrodex.tuzhuanzhuan.ImageCountPreviewBinding
import com.obrodex.tuzhuanzhuan.LoadingDialog2
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The counting screens, each hosted by the app's ContainerActivity: the model list and the result page. */
@RunWith(RobolectricTestRunner::class)
class ImageCountScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noInvalidationService() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /**
     * Thirty rounds of running the main looper with 10 ms sleeps, about 300 ms of real time for
     * background posts.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Builds a fresh ContainerActivity, swaps the fragment in synchronously and returns the same
     * instance for typed access.
     */
    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    @Test
    fun modelsPageListsTheServersModelsInTabs() {
        val server = localserver.LocalApiServer().start()
        val fragment = show(ImageCountModelsFragment())
        // The adapter is set once the server's model list arrives; up to 100 idle rounds are
        // allowed for that.
        repeat(100) { if (fragment.binding.let { it as ImageCountModelsBinding }.viewPager.adapter == null) idle() }
        // Stopped as soon as the list is in; the asserts below only read views.
        server.stop()
        val binding = fragment.binding as ImageCountModelsBinding
        assertEquals(3, binding.viewPager.adapter!!.count)
        // The first tab's title is the common_one string.
        assertEquals(app.getString(R.string.common_one), binding.viewPager.adapter!!.getPageTitle(0))
        // The first child fragment is the first tab's page; its list is laid out so view holders
        // exist.
        val list = fragment.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.rv)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("钢管", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text)
    }

    /** the model list still loading when the page is rebuilt (a rotation): the rebuilt wait closes, the page's own shows */
    @Test
    fun aRebuiltPageClosesTheOldWaitForTheModelList() {
        val silent = java.net.ServerSocket(0) // takes the request and never answers
        // Requests made through this property go to the silent socket; the property is cleared
        // later in the test.
        System.setProperty("api.host", "http://127.0.0.1:${silent.localPort}")
        // Emptying the shared model list forces the page to request it, so its wait dialog shows.
        ModelManager.INSTANCE.modelList.clear()
        val controller = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        val page = ImageCountMaskFragment().apply { arguments = bundleOf("paramOne" to RCOcrType.ConstructionSiteCommonCount) }
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idle()
        // One loading dialog while the request hangs.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<LoadingDialog2>().size)
        controller.recreate()
        idle()
        // Exactly one again after recreate; a count of 2 would mean the restored dialog stayed
        // beside the new one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<LoadingDialog2>().size)
        // Closing the socket makes the held requests fail.
        System.clearProperty("api.host")
        silent.close()
        // the held requests fail here and are heard by this test's page, not by the next test's
        while (Thread.getAllStackTraces().keys.any { t -> t.stackTrace.any { it.className.startsWith(ModelManager::class.java.name) } }) Thread.sleep(10)
        // Once no live thread has a ModelManager frame, one more idle runs the failure callbacks
        // while this test's page is still up.
        idle()
    }

    @Test
    fun resultPageShowsTheStoredCountAndCopiesIt() {
        val repo = AppComponent.get(app).localRepository
        val record = RCOcrRecordBean(recordName = "Rebar count", uid = "u")
        // One result whose txtContentSmart holds the count the page shows and copies.
        runBlocking { repo.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/in.jpg", downloadFile = "/a/out.jpg", txtContentSmart = "12"))) }
        // The saved record is passed in as "paramOne".
        val fragment = show(ImageCountPreviewFragment().apply { arguments = bundleOf("paramOne" to record) })
        val binding = fragment.binding as ImageCountPreviewBinding
        assertEquals("Rebar count", binding.tvRecordName.text.toString())
        assertEquals("12", binding.tvResult.text.toString())
        binding.btnCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the count in as the clip's first item.
        assertEquals("12", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
