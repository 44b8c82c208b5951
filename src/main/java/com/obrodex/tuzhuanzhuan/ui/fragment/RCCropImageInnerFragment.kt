/*
 * Shows one page's image in a crop view inside a parent fragment that implements CropContract, and
 * lets the user choose a filter for that page. In onCreate it takes the parent's shared LiveData
 * objects, so touches, crop-mode changes and filter-dialog visibility on this page are pushed up
 * to the parent. The page's RCOcrResultBean, read from the arguments, holds its crop mode and
 * filter and is changed in place. Filters are previewed on the view, rolled back on cancel, and on
 * confirm can be broadcast through LiveEventBus so every page applies the same filter.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CropContract
import com.obrodex.tuzhuanzhuan.CropImageBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.dialog.FilterDialog
import com.obrodex.tuzhuanzhuan.ui.view.CropMode
import me.jessyan.autosize.internal.CancelAdapt

class RCCropImageInnerFragment : BaseBindingFragment<CropImageBinding>(), CancelAdapt {

    var index = 0
    /**
     * Read from the "result" argument on first access, with an empty-file bean as fallback; being
     * lazy, the same instance is then mutated by crop and filter changes.
     */
    val ocrResultBean by lazy {
        arguments?.getParcelable<RCOcrResultBean>("result")
            ?: RCOcrResultBean(originalFile = "")
    }

    /**
     * Null until onCreate finds a CropContract parent; every write goes through ?., so without
     * such a parent the writes are skipped.
     */
    var touchDownState: MutableLiveData<Boolean>? = null
    var cropAllLiveData: MutableLiveData<Boolean>? = null
    var filterEnabledLiveData: MutableLiveData<Boolean>?= null
    var moreCallback: CropContract? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is cast only when it implements CropContract; otherwise moreCallback and the
        // three LiveData fields stay null.
        if (parentFragment is CropContract) {
            moreCallback = parentFragment as CropContract
        }
        // Falls back to 0 both when the key is missing and when there are no arguments; here it
        // only appears in log messages.
        index = arguments?.getInt("index", DEFAULT_INDEX) ?: 0
        moreCallback?.let {
            touchDownState  = it.touchDownState
            cropAllLiveData = it.cropAllLiveData
            filterEnabledLiveData = it.filterEnabledLiveData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(
            "CropImageFragment",
            "onCreateView() called with: inflater = $inflater, container = $container, savedInstanceState = $index"
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Log.d("CropImageFragment", "onStart() called = $index")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CropImageFragment", "onDestroyView() called = $index")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("CropImageFragment", "onDestroy() called = $index")
    }

    override fun getBackgroundColor(): Int = getColorRes(R.color.snow)

    override fun isStatusBarEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_crop_image

    override fun initView(dataBinding: CropImageBinding) {
        dataBinding.cropImageView.apply {
            onTouchDown = {touchDownState?.value = true}
            onTouchUp = {touchDownState?.value = false}
            // Only FULL marks the bean as crop-all; any other mode clears it, and the result is
            // mirrored to the parent.
            onCropModeChange = { mode ->
                ocrResultBean.isCropAll = mode == CropMode.FULL
                cropAllLiveData?.value = ocrResultBean.isCropAll
            }
            setData(ocrResultBean)
        }

        LiveEventBus
            .get(RCEvent.KEY_APPLY_ALL_FILTER, RCEvent.ApplyAllFilter::class.java)
            .observeEvent(this) {
                val filter = it.filter
                // Reference comparison, so a page whose bean already holds this exact filter
                // object, such as the page that posted it, is not updated again.
                if (ocrResultBean.filter !== filter) {
                    ocrResultBean.filter = filter
                    binding.cropImageView.setFilter(filter)
                }
            }

    }

    // Filter picker: previews on the crop view and can apply the chosen filter to all pages
    val filterDialog by lazy {
        FilterDialog(getHostActivity(), ocrResultBean.originalFile, ocrResultBean.filter, true, {
            SensorsHelper.trackClick(title = "识别内容确认", name = it.des, module = TrackConstants.FILTER)
            // Only the first preview records the bean's filter, so several previews in a row still
            // roll back to the filter that was in place before them.
            if (pendingFilter == null) {
                pendingFilter = ocrResultBean.filter
            }
            binding.cropImageView.setFilter(it)
        }).apply {
            // Cancel puts pendingFilter, saved before previewing, back into the bean and the view,
            // then drops the saved state.
            onCancel = {
                filterPreviewBitmap?.let {
                    binding.cropImageView.setImageBitmap(it)
                }
                pendingFilter?.let {
                    ocrResultBean.filter = it
                    binding.cropImageView.setFilter(it)
                }
                pendingFilter = null
                filterPreviewBitmap = null
            }
            // Clearing the saved state first means a later cancel cannot roll back a confirmed
            // choice.
            onConfirm = { applyAll ->
                pendingFilter = null
                filterPreviewBitmap = null
                if (applyAll) {
                    LiveEventBus
                        .get<RCEvent.ApplyAllFilter>(RCEvent.KEY_APPLY_ALL_FILTER)
                        .post(RCEvent.ApplyAllFilter(ocrResultBean.filter))
                    SensorsHelper.trackClick(title = "识别内容确认", name = "应用到所有页面", module = "滤镜")
                    // Besides the broadcast to other pages, the parent is told directly.
                    moreCallback?.let {
                        it.applyFilter(ocrResultBean.filter)
                    }
                }
            }
            // Crop handles are hidden while the dialog is shown and come back when it closes.
            onVisibilityChanged = { visible ->
                filterEnabledLiveData?.value = visible
                binding.cropImageView.apply {
                    hideCropPoints = visible
                    postInvalidate()
                }
            }
        }
    }
    /**
     * Non-null only while a preview is pending; it holds the filter to restore on cancel.
     */
    var pendingFilter: RCFilter? = null
    /**
     * When set, it is put back on the crop view on cancel; both cancel and confirm clear it.
     */
    var filterPreviewBitmap: Bitmap? = null

    override fun onResume() {
        super.onResume()
        // On each resume the page registers with the parent and republishes its own crop mode, so
        // the shared cropAllLiveData matches the page now in front.
        moreCallback?.registerFragment(this)
        cropAllLiveData?.run { value = ocrResultBean.isCropAll  }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
