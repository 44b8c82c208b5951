/*
 * Runs the single-image compress page end to end under Robolectric with native graphics. A seeded
 * noise PNG is written to a temp file, a member account is set, and the page is opened on that
 * file inside ContainerActivity. The test checks the page's default target size against the file's
 * size. A tap on the title text must then leave a 300×200 decodable image in the compress folder
 * and finish the host activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

/** Compressing one picture (/app/singleImageConvert, type 2), hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleImageConvertFragmentTest {
    /**
     * Robolectric can't run Room's multi-instance invalidation service; declaring it unbindable
     * lets the database open without it.
     */
    @Before
    fun noInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /**
     * Drains the main looper up to 100 times with 20 ms pauses, about 2 s in all, so work done on
     * background threads can post back and run.
     */
    private fun idle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** the member account set below would outlive the test (the preferences store is per process) */
    @After
    fun logout() {
        AppPreferences.userInfo = RCUser()
    }

    @Test
    fun compressWritesTheImageAndClosesTheScreen() {
        // the paid gate stays: a member account is set here, by the test
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        val src = File.createTempFile("photo", ".png")
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // The seeded noise gives the same pixels on every run and compresses poorly, so the PNG is
        // large; or-ing 0xFF shl 24 makes every pixel fully opaque.
        for (y in 0 until 200) for (x in 0 until 300) bitmap.setPixel(x, y, random.nextInt() or (0xFF shl 24))
        FileOutputStream(src).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // These are the files already in the compress folder; a null from listFiles (no folder
        // yet) counts as none.
        val before = FileUtils.instance.getCompressDir().listFiles()?.toSet() ?: emptySet()

        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = SingleImageConvertFragment().apply {
            arguments = bundleOf("paramOne" to UIDataProvider.getImageConvertTypeInfo(2), "paramTwo" to src.absolutePath)
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val sizeKb = (src.length() / 1024).toInt()
        // The page proposes 80% of the source size in KB, and both steps truncate. For example, a
        // 180 000-byte file is 175 KB, and 0.8 × 175 = 140, shown as "140".
        assertEquals((0.8f * sizeKb).toInt().toString(), fragment.binding.codeEdit.text.toString())

        fragment.binding.titleText.performClick()
        idle()
        // After subtracting the earlier snapshot, only the files that appeared during the compress
        // step remain; the !! relies on the folder existing by now.
        val out = FileUtils.instance.getCompressDir().listFiles()!!.toSet() - before
        // the converted copy (and what the records store keeps of it) in the compress folder
        assertTrue(out.any { BitmapFactory.decodeFile(it.path)?.let { b -> b.width to b.height } == 300 to 200 })
        assertTrue(activity.isFinishing)
    }
}
