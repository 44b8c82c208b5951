/*
 * Hosts a camera screen for adding images. initView embeds a CameraFragment, restores the saved
 * flash mode and starts with no selection shown. Taps on imageButton save a photo, and the result
 * comes back through callback, which posts it onto handler. Picking from the album or tapping the
 * thumbnail opens the crop page with the list and ocrType. The crop page's returned checkList
 * replaces selectedImages and switches the view between the pick button and a thumbnail with a
 * count. The flash popup, the saved preference and the title icon are kept in step through
 * applyLightModeTip, and onDestroy detaches callback and drops any pending posts.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.camerax.CameraFragment
import com.obrodex.album.camerax.CameraLightMode
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CameraErrorRunnable
import com.obrodex.tuzhuanzhuan.CameraLightPopup
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.DownloadCallback
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper
import com.obrodex.tuzhuanzhuan.ImageLoader
import com.obrodex.tuzhuanzhuan.PhotoPathUpdater
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.TitleBarBuilder
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ToolbarBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.FileUtils

@Route(path = "/app/AddImage")
class RCAddImageFragment : BaseBindingFragment<ToolbarBinding>() {
    /**
     * Assigned only in initView. onTitleRightClick, the popup and onDestroy all read it, so they
     * throw if initView has not run.
     */
    lateinit var mCameraFragment: CameraFragment
    val cameraImages by lazy { arrayListOf<String>() }
    /**
     * Bound to the looper of the thread that creates the fragment. Camera results are posted here,
     * and onDestroy clears everything still queued.
     */
    val handler = Handler()
    /**
     * Falls back to CameraScan when the argument is missing or null, and is read once on first
     * use.
     */
    val ocrType by lazy { arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.CameraScan }
    val callback = object : DownloadCallback {
        override fun onSuccess(photoPath: String, photoUri: Uri) {
            handler.post(PhotoPathUpdater(this@RCAddImageFragment, photoPath))
        }

        override fun onError(e: Exception) {
            handler.post(CameraErrorRunnable(this@RCAddImageFragment))
        }
    }
    val mTitleConfig by lazy { TitleBarBuilder(R.mipmap.dele, null, 0, null, null, null, R.mipmap.flash_off_unselect, null).build() }

    val mCameraLightPop by lazy {
        CameraLightPopup(betterActivity) {
            mCameraFragment.setFlashMode(it)
            // Saved so that the next initView restores the same mode.
            AppPreferences.flashLightMode = it
            applyLightModeTip(it)
        }
    }
    val titleConfig: ChainedCallback get() = mTitleConfig
    override fun getTitleBar(): ChainedCallback? = titleConfig
    override fun getStatusBarColor(): Int = getColorRes(R.color.black_1d1c1c)
    override fun getLayoutId(): Int = R.layout.fragment_add_image
    /**
     * Same list object as cameraImages, so clearing it here also empties that list.
     */
    val selectedImages: ArrayList<String>
        get() = cameraImages

    override fun onTitleRightClick() {
        mCameraLightPop.showAsDropDown(titleRootView, 0, 20, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one openCropPage uses. Any other code, a cancel or missing data
        // leaves the current selection unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val checkList = data.getStringArrayListExtra("checkList") ?: arrayListOf()
            selectedImages.clear()
            selectedImages.addAll(checkList)
            // For example, a checkList of three paths hides button, shows container, loads the
            // third path as the thumbnail and sets titleText to 3. An empty list shows button
            // again and hides container.
            binding.button.setVisibleOrGone(selectedImages.isEmpty())
            binding.container.setVisibleOrGone(selectedImages.isNotEmpty())
            if (selectedImages.isNotEmpty()) {
                ImageLoader.load(binding.avatarImage, selectedImages[selectedImages.size - 1], R.mipmap.ic_holder_light)
                binding.titleText.text = selectedImages.size.toString()
            }
        }
    }


    override fun initView(dataBinding: ToolbarBinding) {
        dataBinding.setClickListener { onViewClick(it) }
        mCameraFragment = CameraFragment()
        // Using the child fragment manager ties the camera's lifecycle to this fragment's
        // lifecycle.
        FragmentTransactionHelper(childFragmentManager).replace(R.id.cameraContainer, mCameraFragment).commit()
        mCameraFragment.callback = callback
        val mode = AppPreferences.flashLightMode
        mCameraFragment.setFlashMode(mode)
        applyLightModeTip(mode)
        // Starts in the empty state, matching what onActivityResult shows for an empty checkList.
        binding.button.setVisibleOrGone(true)
        binding.container.setVisibleOrGone(false)
    }

    // Shows the icon matching the light mode, chosen by its position in CameraLightMode
    fun applyLightModeTip(mode: CameraLightMode) {
        // Ordinals 0 to 3 map to the auto, open, close and always icons. Any other ordinal keeps
        // the current icon.
        when (mode.ordinal) {
            0 -> {
                titleConfig.setLevel(R.mipmap.flash_auto)
            }
            1 -> {
                titleConfig.setLevel(R.mipmap.flash_open)
            }
            2 -> {
                titleConfig.setLevel(R.mipmap.flash_close)
            }
            3 -> {
                titleConfig.setLevel(R.mipmap.flash_always)
            }
        }
    }

    fun openCropPage(context: Context, cameraImages: ArrayList<String>) {
        // The context must be an Activity or the cast throws. Request code 1 links this navigation
        // to the check in onActivityResult.
        Router.build("/app/cropMore")
            .withStringArrayList("paramOne", cameraImages)
            .withSerializable("paramTwo", ocrType)
            .withBoolean("isAdd", true)
            .navigation(context as Activity, 1)
    }

    override fun onViewClick(view: View) {
        if (view == binding.imageButton) {
            // Saves into the OCR camera directory. Success or failure arrives later through
            // callback.
            mCameraFragment.takePhoto(FileUtils.getOcrCameraDir())
        } else if (view == binding.button) {
            // The chosen list goes straight to the crop page and reaches selectedImages only
            // through the crop page's result.
            RouterUtils.selectPhotoWithPermission(betterActivity, 50) { context, list ->
                openCropPage(context, list)
            }
        } else if (view == binding.container) {
            openCropPage(betterActivity, selectedImages)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the callback and clearing the handler stop late camera results from updating a
        // destroyed fragment.
        mCameraFragment.callback = null
        handler.removeCallbacksAndMessages(null)
        Log.d("OcrFragment", "OcrFragment onDestroy() called")
    }
}
