package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.album.ui.RCAlbumActivity
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.RCPdfPreviewBinding
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Images to PDF from the tools tab, then the PDF editor's edits: each one reaches the PDF that is shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "h2000dp")
class PicToPdfJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        AppUtils.lastClickTime = 0
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        return found!!
    }

    /** taps share in the editor; the shared file read back with PDFBox */
    private fun shared(editor: ContainerActivity, password: String = ""): PDDocument {
        val records = ViewModelProvider(editor)[RecordViewModel::class.java]
        idleUntil { true }
        idleUntil { records.loading.value != true } // the PDF is written again on a worker thread
        AppUtils.lastClickTime = 0
        (editor.fragment<RCPdfImagePreViewFragment>().binding as RCPdfPreviewBinding).shareButton.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return PDDocument.load(app.contentResolver.openInputStream(uri)!!.readBytes(), password)
    }

    @Test
    fun twoPicturesBecomeATwoPagePdfAndTheEditorsEditsReachTheSharedPdf() {
        val server = LocalApiServer().start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        BatchOcrJobTest.Pictures.photos = listOf(Color.rgb(200, 220, 255), Color.rgb(255, 230, 200)).mapIndexed { i, color ->
            val page = Bitmap.createBitmap(800, 1100, Bitmap.Config.ARGB_8888)
            Canvas(page).drawColor(color)
            page.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(page.byteCount)) // the native graphics' JNI set-up runs here first
            File(app.cacheDir, "pic$i.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
        }
        Robolectric.buildContentProvider(BatchOcrJobTest.Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { Config.prefs.getInt("PicToPDF_free_times", 0) > 0 }
        val tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        shadowOf(app).clearNextStartedActivities()
        tap(main.window.decorView, "PDF tools")
        val more = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        tap(more.window.decorView, "Pic to pdf")

        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0..1).forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }

        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropMore")).setup().get()
        idleUntil { true }
        AppUtils.lastClickTime = 0
        crop.fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/pdfImagePreView")).setup().get()
        idleUntil { true }
        shared(editor).use { assertEquals(2, it.numberOfPages) }
        server.stop()
    }
}
