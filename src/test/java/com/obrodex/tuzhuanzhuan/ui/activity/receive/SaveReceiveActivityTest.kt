/*
 * Shares a file to SaveReceiveActivity the way another app would, with ACTION_SEND and
 * EXTRA_STREAM. share builds the activity, then idles the looper for 50 rounds of 10 ms while the
 * copy completes. receivers asks the package manager which activities the manifest offers for a
 * MIME type. A PDF must be copied into the imports folder, recorded in GlobalHolder and handed on
 * to SplashActivity, while an .exe must not be copied.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.receive

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.obrodex.tuzhuanzhuan.GlobalHolder
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import com.obrodex.tuzhuanzhuan.utils.getImportFiles
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A file shared from another app is copied into the imports folder, then the app starts with it. */
@RunWith(RobolectricTestRunner::class)
class SaveReceiveActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun share(file: File) = Robolectric.buildActivity(SaveReceiveActivity::class.java,
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)).setType("*/*")).setup().get()
        .also { repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /** the activities of the manifest that a file of this MIME type is shared to */
    private fun receivers(type: String) =
        app.packageManager.queryIntentActivities(Intent(Intent.ACTION_SEND).setType(type), 0).map { it.activityInfo.name }

    @Test
    fun aSharedPdfLandsInTheImportsFolderAndStartsTheApp() = runBlocking {
        // the manifest offers the app for the kinds it takes, a PDF among them, and not for a picture
        assertEquals(listOf(SaveReceiveActivity::class.java.name), receivers("application/pdf"))
        assertEquals(emptyList<String>(), receivers("image/png"))
        // Storage permission is granted before sharing, so the copy into the imports folder can go
        // ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sent = File(app.cacheDir, "contract.pdf").apply { writeBytes("%PDF-1.4 shared".toByteArray()) }

        val activity = share(sent)

        val imported = File(FileUtils.getImportsDir(), "contract.pdf")
        assertEquals("%PDF-1.4 shared", imported.readText())
        // The copied PDF is also listed by the imports loader under the PDF category.
        assertEquals(listOf("contract.pdf"), getImportFiles(CategoryFormat.PDF).map { it.name })
        // The imported path is left in GlobalHolder for the started app to pick up.
        assertEquals(imported.absolutePath, GlobalHolder.instance!!.path)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnsupportedTypeIsNotImported() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sent = File(app.cacheDir, "tool.exe").apply { writeText("MZ") }

        val activity = share(sent)

        assertTrue(activity.isFinishing)
        // The activity still finishes, but no copy of the file is made.
        assertEquals(false, File(FileUtils.getImportsDir(), "tool.exe").exists())
    }
}
