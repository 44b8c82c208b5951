/*
 * Shows the output of a picture-processing record and lets the user save it to the gallery. The
 * fragment takes a record from its arguments, asks the activity-scoped view model to reload it by
 * id, and on each reload swaps in the new copy and queues loading of its first result into the
 * image view. Tapping the title text asks for storage permission, then either saves the result or
 * opens the VIP page. `readArguments` must run before `initView`, since `record` is lateinit and
 * is read there at once.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseHiltFragment
import com.obrodex.tuzhuanzhuan.ImageLoadRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ResultPreviewBinding
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Route(path = "/app/pictureProcessingResultPreview")
class PictureProcessingResultPreviewFragment : BaseHiltFragment<ResultPreviewBinding>() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_picture_repair_result_preview

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment and is shared
     * with other fragments of that activity.
     */
    val viewModel by activityViewModels<PictureProcessingResultPreviewViewModel>()

    lateinit var record: RCOcrRecordBean

    override fun readArguments(args: Bundle) {
        // Throws if the argument is missing; there is no fallback record.
        record = args.getParcelable(Config.PARAM_ONE)!!
    }

    override fun initView(binding: ResultPreviewBinding) {
        SensorsHelper.instance.trackView(title = AppUtils.getOcrTypeTitle(record.ocrType) + "结果页面")
        binding.setClickListener(this)
        binding.setSubtitle(record.ocrType.des)
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordLiveData) { record ->
            this.record = record
            val result = record.firstResult
            if (result != null) {
                // Image loading is posted to the view's queue rather than run inline; a record
                // without a first result leaves the image view unchanged.
                binding.imgview.post(ImageLoadRunnable(binding, result))
            }
        }
        // The reloaded record comes back through `recordLiveData`, observed just above.
        viewModel.getRecordById(record.id)
    }


    override fun onViewClick(view: View) {
        when (view) {
            binding.layoutTitle.root -> requireBaseActivity().finish()
            binding.titleText -> PermissionHelper.requestStorage(requireBaseActivity(), {
                // Saving is allowed for VIP users or while the free quota for this OCR type lasts.
                if (AppPreferences.userInfo.isVip() || Config.isFreeAvailable(record.ocrType)) {
                    Config.decrementFreeTimes(record.ocrType)
                    viewModel.save2Gallery(record)
                } else {
                    // Not VIP and no free uses left: open the VIP page with tracking info
                    val activity = requireBaseActivity()
                    val entrance = AppUtils.getOcrTypeTitle(record.ocrType)
                    VipTrackInfo.entrance = entrance
                    // Cleared so a sub-entrance left from an earlier VIP entry is not reported
                    // with this one.
                    VipTrackInfo.subEntrance = ""
                    // The cashier event is sent only when an entrance title was found for this OCR
                    // type.
                    if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                        SensorsHelper.instance.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                    }
                    Router.build("/app/vip").navigation(activity)
                }
            })
        }
    }


    @HiltViewModel
    class PictureProcessingResultPreviewViewModel @Inject constructor(mLocalRepository: RecordRepository, mOcrRepository: OcrService) :
        BaseOcrViewModel(mLocalRepository, mOcrRepository) {

        fun save2Gallery(record: RCOcrRecordBean) {
            launch {
                call(true) {
                    record.firstResult?.let {
                        // A missing download file is passed on as an empty path.
                        ImageUtil.save2Gallery(it.downloadFile ?: "")
                    }
                    // The success toast follows the block, so it is shown even when the record has
                    // no first result.
                    AppUtils.showToastMessage(AppUtils.context.getString(R.string.toast_save_success))
                }
            }
        }
    }
}
