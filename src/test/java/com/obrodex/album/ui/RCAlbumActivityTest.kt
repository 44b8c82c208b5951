/*
 * Opens the album picker through two RouterUtils calls made from a plain AppCompatActivity, checks
 * one grid item, imports it and asserts what the caller's callback receives. Both tests share
 * pick, which grants storage, registers the Pictures provider, starts the picker from the caller's
 * first started intent and clicks the item's check box, then the import button. Pictures answers
 * every query with the same two rows, so the photo and video calls see the same files.
 */
package com.obrodex.album.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The select-photo call opens the album picker; the picture checked there comes back to the caller. */
@RunWith(RobolectricTestRunner::class)
class RCAlbumActivityTest {
    /** the device's pictures: two in the camera folder */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Two rows with ids 1 and 2, paths /sdcard/DCIM/a.jpg and b.jpg, one shared bucket; any
         * other column gets 1.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                for ((id, name) in listOf(1L to "a.jpg", 2L to "b.jpg")) addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> id
                        MediaStore.MediaColumns.DATA -> "/sdcard/DCIM/$name"
                        MediaStore.MediaColumns.BUCKET_ID -> "7"
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> 1
                    }
                })
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * A fixed 30 rounds of idling and 10 ms sleeps, about 300 ms of real time, with no condition
     * to stop early.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Opens the picker through [select], checks the item at [index] and imports it; gives the picker. */
    private fun pick(index: Int, select: (AppCompatActivity) -> Unit): RCAlbumActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // [select] must start the picker from the caller, which is read back from the caller's
        // started-activity queue.
        select(caller)

        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        // Lets the album load on its own thread before the grid is read.
        idle()
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)
        // The check box checks the item without opening the preview.
        grid.getChildAt(index).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick()
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        // Lets the import's result reach the caller's callback before it is read.
        idle()
        return picker
    }

    @Test
    fun thePictureCheckedInThePickerIsHandedBack() {
        var picked: List<String>? = null
        // Index 1 is the second row, so b.jpg is expected.
        pick(1) { RouterUtils.selectPhotoWithPermission(it, 9) { _, list -> picked = list } }
        assertEquals(listOf("/sdcard/DCIM/b.jpg"), picked)
    }

    /** A single video is handed back as its path, and the picker closes. */
    @Test
    fun theVideoCheckedInThePickerIsHandedBackAndThePickerCloses() {
        var picked: String? = null
        // Index 0 is a.jpg; since the provider ignores the query, that file comes back as the
        // video.
        val picker = pick(0) { RouterUtils.toSelectVideo(it) { path -> picked = path } }
        assertEquals("/sdcard/DCIM/a.jpg", picked)
        assertTrue(picker.isFinishing)
    }

}
