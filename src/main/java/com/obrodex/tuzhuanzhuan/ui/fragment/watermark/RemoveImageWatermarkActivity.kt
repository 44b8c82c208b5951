/*
 * Loads the picked picture and prepares the upload: removeWatermark copies the file into cacheDir,
 * re-encodes it as a JPEG on a new thread, then hands the JPEG to ImageSaveCallback. taskCallback
 * posts its UI work through runOnUiThread, so it can be called from any thread. timer and
 * progressPopup are shared by the failure path and onDestroy, and both need initView to have run
 * first.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.watermark

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.obrodex.tuzhuanzhuan.ActivityClickListener
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BitmapSaver
import com.obrodex.tuzhuanzhuan.DownloadCallbacks
import com.obrodex.tuzhuanzhuan.ImageSaveCallback
import com.obrodex.tuzhuanzhuan.LoadingDialog
import com.obrodex.tuzhuanzhuan.NetworkErrorRunnable
import com.obrodex.tuzhuanzhuan.ProgressPopup
import com.obrodex.tuzhuanzhuan.RemoveWatermarkFailureRunnable
import com.obrodex.tuzhuanzhuan.ResetProgressTask
import com.obrodex.tuzhuanzhuan.ResultCallback2
import com.obrodex.tuzhuanzhuan.WatermarkImageCallback
import com.obrodex.tuzhuanzhuan.DragPageBinding
import com.obrodex.tuzhuanzhuan.LoadBitmapRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import java.io.File
import java.util.Timer

/**
 * Route /app/removeWatermarkImagePreView, started by RemoveWatermarkAction with the picked image in "imagePath":
 * shows the image (DragPageBinding's left image) on the remove-watermark page and sends it to the removal service
 * (ImageSaveCallback -> WatermarkUploader); the downloaded result opens in EditImageSucceedActivity.
 */
class RemoveImageWatermarkActivity : Hilt_RemoveImageWatermarkActivity() {

    /**
     * Stays empty when the intent carries no "imagePath", and then initView loads nothing.
     */
    @JvmField
    var imagePath = ""

    /**
     * Checked after the synchronous load in initView; fitImageToView returns at once while it is
     * null.
     */
    @JvmField
    var sourceBitmap: Bitmap? = null

    @JvmField
    var binding: DragPageBinding? = null

    /** the saved copy that was uploaded */
    @JvmField
    var originalPath = ""

    /** set while a picture is being processed */
    @JvmField
    var processed = false

    @JvmField
    var progress = 0

    /**
     * Cancelled on failure and in onDestroy; a cancelled java.util.Timer cannot take new tasks.
     */
    @JvmField
    var timer = Timer()

    @JvmField
    val loadingDialog = LoadingDialog("处理中...")

    /**
     * Same object as loadingDialog, not a second dialog.
     */
    @JvmField
    val progressDialog = loadingDialog

    /**
     * Created in initView; both fail and onDestroy dismiss it.
     */
    lateinit var progressPopup: ProgressPopup

    /** the upload's outcome: the result is downloaded (ImageDownloadTask), a failure said on screen */
    @JvmField
    val taskCallback = object : ResultCallback2 {
        override fun success(isOriginal: Boolean, url: String) {
            runOnUiThread(ResetProgressTask(this@RemoveImageWatermarkActivity))
            DownloadCallbacks().download(url, WatermarkImageCallback(this@RemoveImageWatermarkActivity))
        }

        override fun fail(isOriginal: Boolean, code: Int, message: String) {
            runOnUiThread {
                timer.cancel()
                progressPopup.dismiss()
            }
            // Code -1000 posts NetworkErrorRunnable; any other code posts
            // RemoveWatermarkFailureRunnable, queued after the block above.
            runOnUiThread(if (code == -1000) NetworkErrorRunnable(this@RemoveImageWatermarkActivity) else RemoveWatermarkFailureRunnable(this@RemoveImageWatermarkActivity))
        }
    }

    override fun getLayoutId(): Int = R.layout.drag_page

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        binding = DragPageBinding(
            view(R.id.root_layout), view(R.id.container_layout), view(R.id.left_image),
            view(R.id.center_image), view(R.id.right_image), view(R.id.drag_layout),
            view(R.id.container), view(R.id.title_text), view(R.id.drag_view),
            view(R.id.desc_text), view(R.id.detail_text)
        )
        binding!!.titleText.text = AppUtils.getOcrTypeTitle(RCOcrType.RemoveImageWatermark)
        view<View>(R.id.back_btn).setOnClickListener(ActivityClickListener(this))
        imagePath = intent.getStringExtra("imagePath") ?: ""
        progressPopup = ProgressPopup(this)
        if (imagePath.isNotEmpty()) {
            // run() is called directly, so the file is read on the UI thread before sourceBitmap
            // is checked.
            LoadBitmapRunnable(this, File(imagePath)).run()
            if (sourceBitmap != null) removeWatermark()
        }
    }

    /** Saves a JPEG of a private copy of the picture on a worker thread; ImageSaveCallback uploads it and drops the copy. */
    fun removeWatermark() {
        processed = true
        loadingDialog.show(this)
        // For /sdcard/a.png the copy is cacheDir/watermark_source_a.png; copyTo's overwrite flag
        // replaces a copy left by an earlier run.
        val copy = File(cacheDir, "watermark_source_" + File(imagePath).name)
        val listener = ImageSaveCallback(this, copy)
        Thread {
            listener.onStart()
            try {
                File(imagePath).copyTo(copy, true)
                val upload = File(cacheDir, "watermark_upload_${System.currentTimeMillis()}.jpg")
                BitmapSaver.save(upload.path, BitmapFactory.decodeFile(copy.path))
                listener.onSuccess(upload)
            } catch (e: Exception) {
                listener.onError(e)
            }
        }.start()
    }

    fun showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun onDestroy() {
        timer.cancel()
        progressPopup.dismiss()
        super.onDestroy()
    }

    /**
     * Throws NullPointerException when the layout has no view with that id.
     */
    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    /** Sizes the image frame to the image's aspect ratio inside the space it has, so the compared images line up. */
    fun fitImageToView() {
        val bitmap = sourceBitmap ?: return
        val page = binding!!
        val frame = page.containerLayout
        // Posted so the frame's size is read after layout; a frame still 0 wide or high is left
        // alone.
        frame.post {
            if (frame.width == 0 || frame.height == 0) return@post
            // For a 1000×800 frame and a 2000×1000 bitmap, scale is min(0.5, 0.8) = 0.5, giving
            // 1000×500.
            val scale = minOf(frame.width.toFloat() / bitmap.width, frame.height.toFloat() / bitmap.height)
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()
            // The left image and the drag layout's parent get the same size, centred, so both
            // layers cover the same area.
            for (child in listOf(page.leftImage, page.dragLayout.parent as View)) {
                child.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            }
        }
    }

    fun onClickViewItem(view: View) {
        // Only the back button is handled; other views do nothing.
        if (view.id == R.id.back_btn) {
            finish()
        }
    }
}
