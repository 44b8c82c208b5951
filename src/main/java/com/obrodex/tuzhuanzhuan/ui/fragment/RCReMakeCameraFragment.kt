/*
 * Hosts a child camera for retaking a photo, or lets the user pick one from the album, then sends
 * the path in a RemakeImage event and goes back. Capture results come through cameraCallback and
 * are posted to a Handler; onDestroy clears both the callback and that queue. The flash mode is
 * read from AppPreferences in initView. It is changed from a popup opened by the title bar's right
 * button, saved back, and shown as the right icon. initView must run before clicks, the popup or
 * onDestroy, since all of them use the lateinit cameraFragment.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.album.AlbumHelper
import com.obrodex.album.camerax.CameraFragment
import com.obrodex.album.camerax.CameraLightMode
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.CameraLightPopup
import com.obrodex.tuzhuanzhuan.DownloadCallback
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper
import com.obrodex.tuzhuanzhuan.PhotoPathRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ReMakeCameraRunnable
import com.obrodex.tuzhuanzhuan.RemakeCameraBinding
import com.obrodex.tuzhuanzhuan.TitleBarBuilder
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.router.RouterUtils

/**
 * 重新拍照
 */
@Route(path = "/app/UpdateImage")
class RCReMakeCameraFragment : BaseBindingFragment<ViewDataBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun sendRemakeEvent(fragment: RCReMakeCameraFragment, photoPath: String) {
            // The event is posted before the back press, so it goes out while the fragment is
            // still attached.
            LiveEventBus.get<RCEvent.RemakeImage>("KEY_REMAKE_PHOTO").post(RCEvent.RemakeImage(photoPath))
            fragment.betterActivity.onBackPressed()
        }
    }

    lateinit var cameraFragment: CameraFragment
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, and
     * capture results are queued on it instead of running inside the camera callback.
     */
    private val handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the callback and dropping queued runnables keeps late capture results from
        // reaching a destroyed fragment.
        cameraFragment.callback = null
        handler.removeCallbacksAndMessages(null)
    }

    private val cameraCallback: DownloadCallback = object : DownloadCallback {
        override fun onSuccess(photoPath: String, photoUri: Uri) {
            handler.post(PhotoPathRunnable(this@RCReMakeCameraFragment, photoPath))
        }

        override fun onError(e: Exception) {
            handler.post(ReMakeCameraRunnable(this@RCReMakeCameraFragment))
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            (binding as RemakeCameraBinding).takePhotoBtn -> {
                // The photo is saved under the OCR camera directory, and the result arrives later
                // through cameraCallback.
                cameraFragment.takePhoto(FileUtils.getOcrCameraDir())
            }
            (binding as RemakeCameraBinding).albumBtn -> {
                RouterUtils.selectPhotoWithPermission(betterActivity, 1) { context, list ->
                    AlbumHelper.exitWithResult(context)
                    // Only the first image is used; an empty list or a null first entry sends
                    // nothing and leaves this screen open.
                    list.takeIf { it.isNotEmpty() }?.let { images ->
                        images.first()?.let {
                            sendRemakeEvent(this, it)
                        }
                    }
                }
            }
        }
    }

    override fun getTitleBar(): ChainedCallback? {
        return getTitleBarValue
    }

    override fun getStatusBarColor(): Int = getColorRes(R.color.black_1d1c1c)

    val getTitleBarValue: ChainedCallback by lazy {
        // The right icon starts as flash_off_unselect until initView applies the saved mode
        // through showLightModeTitle.
        TitleBarBuilder(R.mipmap.dele, null, 0, null, null, null, R.mipmap.flash_off_unselect, null).build()
    }

    // Shows the text of the current flash mode, chosen by the mode's position in the enum
    fun showLightModeTitle(mode: CameraLightMode) {
        // The icon follows CameraLightMode's declaration order, so reordering the enum changes
        // which icon shows. For example, ordinal 2 sets flash_close, while any ordinal above 3
        // leaves the icon as it was.
        when (mode.ordinal) {
            0 -> {
                getTitleBarValue.setLevel(R.mipmap.flash_auto)
            }
            1 -> {
                getTitleBarValue.setLevel(R.mipmap.flash_open)
            }
            2 -> {
                getTitleBarValue.setLevel(R.mipmap.flash_close)
            }
            3 -> {
                getTitleBarValue.setLevel(R.mipmap.flash_always)
            }
        }
    }

    private val lightPopup by lazy {
        // Each chosen mode is applied to the camera, saved so the next open starts with it, and
        // shown as the icon.
        CameraLightPopup(betterActivity) { mode ->
            cameraFragment.setFlashMode(mode)
            AppPreferences.flashLightMode = mode
            showLightModeTitle(mode)
        }
    }

    override fun onTitleRightClick() {
        // The popup opens below the title bar root, aligned right and shifted 20 down.
        lightPopup.showAsDropDown(titleRootView, 0, 20, Gravity.RIGHT)
    }

    override fun initView(binding: ViewDataBinding) {
        (binding as RemakeCameraBinding).clickListener = this
        cameraFragment = CameraFragment()
        val transaction = FragmentTransactionHelper(childFragmentManager)
        // Using the child fragment manager ties the camera's lifecycle to this fragment.
        transaction.add(R.id.cameraContainer, cameraFragment)
        transaction.commit()
        cameraFragment.callback = cameraCallback
        // The same saved mode sets both the camera and the icon, so the two start out matching.
        with(AppPreferences.flashLightMode) {
            cameraFragment.setFlashMode(this)
            showLightModeTitle(this)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_remake_camera
}
