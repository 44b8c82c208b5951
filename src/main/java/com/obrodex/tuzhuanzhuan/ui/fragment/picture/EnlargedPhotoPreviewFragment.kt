/*
 * Shows the result of a photo enlargement and lets the user save it. The record arrives through
 * the fragment arguments, and its id is used to reload it through an activity-scoped view model.
 * When the reloaded record comes back through LiveData, the fragment posts a comparison runnable
 * and fills two text views with the pixel sizes of the display image and the downloaded file.
 * Clicking the title first requests storage permission. It then either sends users who are not VIP
 * and have no free use left to the VIP page, or asks the view model to save the file to the
 * gallery.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CompareResultBinding
import com.obrodex.tuzhuanzhuan.ComparisonRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import kotlinx.coroutines.launch

/**
 * Router finds this fragment by this path.
 */
@Route(path = "/app/enlargedPhotoResultPreview")
class EnlargedPhotoPreviewFragment : BaseBindingFragment<CompareResultBinding>() {
    /**
     * Set in readArguments before initView reads it, and replaced on each LiveData emission, so a
     * later save uses the latest record.
     */
    lateinit var record: RCOcrRecordBean
    /**
     * activityViewModels shares one instance with the host activity's other fragments, and that
     * instance outlives this fragment's view.
     */
    private val viewModel: EnlargedPhotoPreviewViewModel by activityViewModels()
    fun loadViewModel(): EnlargedPhotoPreviewViewModel = viewModel

    override fun getLayoutId(): Int {
        return R.layout.python_main_fragment_photo_preview_enlarged
    }

    override fun readArguments(args: Bundle) {
        // Throws if the argument is missing, so callers must always pass the record under this
        // key.
        record = args.getParcelable(Config.PARAM_ONE)!!
    }

    override fun onViewClick(view: View) {
        if (view == binding.iconView.backButton) {
            // Finishes the whole host activity, not just this fragment.
            betterActivity.finish()
        } else if (view == binding.titleView) {
            PermissionHelper.requestStorage(betterActivity, {
                // Saving is allowed when either the user is VIP or a free use of this type is
                // still available.
                if (!AppPreferences.userInfo.isVip() && !Config.isFreeAvailable(RCOcrType.PhotoZoomPro)) {
                    // Not a VIP and no free use left: track the entrance and open the VIP page
                    val activity = betterActivity
                    val entrance = AppUtils.getOcrTypeTitle(RCOcrType.PhotoZoomPro)
                    VipTrackInfo.entrance = entrance
                    // Cleared so that a position left over from an earlier entry is not reported.
                    VipTrackInfo.position = ""
                    if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                        SensorsHelper.trackCashier(
                            "\u9875\u9762\u6536\u94f6\u53f0",
                            VipTrackInfo.entrance,
                            VipTrackInfo.source
                        )
                    }
                    Router.build("/app/vip").navigation(activity)
                } else {
                    loadViewModel().save2Gallery(record)
                }
            })
        }
    }

    override fun initView(dataBinding: CompareResultBinding) {
        SensorsHelper.trackView(name = AppUtils.getOcrTypeTitle(record.ocrType) + "\u7ed3\u679c\u9875\u9762")
        dataBinding.setClickListener(this)
        dataBinding.setText(record.ocrType.des)
        observeViewModel(loadViewModel())
        // Registered before getRecordById runs at the end of initView, so the reloaded record
        // reaches this observer.
        observeLiveData(loadViewModel().recordLiveData) {
            record = it
            it.firstResult?.also { ocrResult ->
                if (!TextUtils.isEmpty(ocrResult.downloadFile)) {
                    // Posting queues the runnable on the view's message queue, so it runs after
                    // initView returns.
                    dataBinding.comparisonImage.post(ComparisonRunnable(dataBinding, ocrResult))
                    // This scope is cancelled when the view is destroyed, so the text views are
                    // not touched after that.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            // Any exception here is caught and printed, which leaves the size
                            // labels unchanged.
                            val options = BitmapUtils.getBitmapOptions(true, ocrResult.displayImage)
                            dataBinding.subtitleView.text = getString(
                                R.string.python_main_fragment_percent_label,
                                options.outWidth,
                                options.outHeight
                            )

                            // downloadFile was checked as non-empty above, so it is not null here.
                            val badOptions = BitmapUtils.getBitmapOptions(true, ocrResult.downloadFile!!)
                            dataBinding.footerView.text = getString(
                                R.string.python_main_fragment_photo_ratio_text,
                                badOptions.outWidth,
                                badOptions.outHeight
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
        // Starts the reload; its result reaches the observer registered above.
        loadViewModel().getRecordById(record.id)
    }

    class EnlargedPhotoPreviewViewModel(
        mLocalRepository: RecordRepository
    ) : RecordViewModel(mLocalRepository) {

        fun save2Gallery(record: RCOcrRecordBean) {
            launch {
                call(isLoading = true) {
                    // Nothing is written when the record has no first result.
                    record.firstResult?.let {
                        ImageUtil.save2Gallery(it.downloadFile ?: "")
                    }
                    // This toast follows the save call whether or not a first result existed.
                    AppUtils.showToastMessage(AppUtils.context.getString(R.string.toast_save_success))
                }
            }
        }
    }

    companion object {
        private val DEFAULT_INDEX = 0
    }
}
